/*
 * Carries the id of the channel whose detail is requested. ChannelDetailParseNetRequestBeanToDD
 * rejects a null or empty id.
 */
package core_lib.domainbean_model.ChannelDetail;

/**
 * 频道详情 (频道首页).
 */
public final class ChannelDetailNetRequestBean {

    private final String channelId;

    public ChannelDetailNetRequestBean(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public String toString() {
        return "ChannelDetailNetRequestBean{" +
                "channelId='" + channelId + '\'' +
                '}';
    }
}
