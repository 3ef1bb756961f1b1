/*
 * Wraps the whole Topic to unfollow rather than just its id. The reference is kept as given, so
 * later setTopicFollowStateEnum calls on it are visible here.
 */
package core_lib.domainbean_model.UnfollowTopic;

import core_lib.domainbean_model.TopicDetail.Topic;

/**
 * 取消关注话题.
 */
public final class UnfollowTopicNetRequestBean {

    private final Topic topic;

    public UnfollowTopicNetRequestBean(Topic topic) {
        this.topic = topic;
    }

    public Topic getTopic() {
        return topic;
    }

    @Override
    public String toString() {
        return "UnfollowTopicNetRequestBean{" +
                "topic=" + topic +
                '}';
    }
}
