/*
 * Carries the channel, the sort type and the paging direction of one channel post list request.
 * The paging anchor is not stored here; ChannelPostsListParseNetRequestBeanToDD looks it up in the
 * cache when it builds the parameters.
 */
package core_lib.domainbean_model.ChannelPostsList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBean;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 频道的帖子列表 (按热度或时间). 列表的锚点从缓存中读取.
 */
public final class ChannelPostsListNetRequestBean extends ListNetRequestBean {

    private final String channelId;
    private final GlobalConstant.PostsQueryTypeEnum type;

    public ChannelPostsListNetRequestBean(ListRequestDirectionEnum direction, String channelId, GlobalConstant.PostsQueryTypeEnum type) {
        // The paging direction is held by ListNetRequestBean and read back through getDirection.
        super("", direction);
        this.channelId = channelId;
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    public GlobalConstant.PostsQueryTypeEnum getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ChannelPostsListNetRequestBean{" +
                "channelId='" + channelId + '\'' +
                ", type=" + type +
                ", direction=" + getDirection() +
                '}';
    }
}
