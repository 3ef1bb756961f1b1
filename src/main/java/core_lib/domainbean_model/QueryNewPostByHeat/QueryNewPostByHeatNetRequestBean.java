/*
 * Offset-paged request for one channel's hottest posts. The offset is passed to
 * ListNetRequestBeanEx, and the channel id is kept here.
 */
package core_lib.domainbean_model.QueryNewPostByHeat;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;

/**
 * 一个频道中最热的帖子.
 */
public final class QueryNewPostByHeatNetRequestBean extends ListNetRequestBeanEx {

    /**
     * Not checked here; the form parser rejects a null or empty id.
     */
    private final String channelId;

    public QueryNewPostByHeatNetRequestBean(String channelId, int offset) {
        super(offset);
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public String toString() {
        return "QueryNewPostByHeatNetRequestBean{" +
                "channelId='" + channelId + '\'' +
                ", offset=" + getOffset() +
                '}';
    }
}
