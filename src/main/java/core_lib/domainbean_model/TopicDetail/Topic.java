/*
 * Models a topic received from the server plus one local follow state, which is the only field
 * with a setter. Identity is by topicId alone: equals and hashCode ignore name, type and follow
 * state. As a result, the same topic with different follow states still matches in sets and maps.
 */
package core_lib.domainbean_model.TopicDetail;

import java.io.Serializable;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 话题. 关注状态是本地数据, 由缓存按当前用户关注的话题同步.
 */
public class Topic implements Serializable {

    public enum TopicFollowStateEnum {
        Followed, UnFollow
    }

    private String topicId;
    private String name;
    private String intro;
    private String iconUrl;
    private String shareUrl;
    private GlobalConstant.TopicTypeEnum type;
    /**
     * Defaults to UnFollow, so a freshly parsed topic reads as not followed until
     * setTopicFollowStateEnum is called.
     */
    private TopicFollowStateEnum topicFollowStateEnum = TopicFollowStateEnum.UnFollow;

    public String getTopicId() {
        return topicId;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public GlobalConstant.TopicTypeEnum getType() {
        return type;
    }

    public void setTopicFollowStateEnum(TopicFollowStateEnum topicFollowStateEnum) {
        this.topicFollowStateEnum = topicFollowStateEnum;
    }

    /**
     * 同一个 topicId 就是同一个话题.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Topic && topicId != null && topicId.equals(((Topic) o).topicId);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, because matching ids give matching hashes; a null id hashes to 0.
        return topicId == null ? 0 : topicId.hashCode();
    }

    @Override
    public String toString() {
        return "Topic{" +
                "topicId='" + topicId + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", topicFollowStateEnum=" + topicFollowStateEnum +
                '}';
    }
}
