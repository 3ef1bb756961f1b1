/*
 * Immutable request that carries the whole Topic to follow. It keeps a reference to the Topic
 * rather than an id.
 */
package core_lib.domainbean_model.FollowTopic;

import core_lib.domainbean_model.TopicDetail.Topic;

/**
 * 关注话题.
 */
public final class FollowTopicNetRequestBean {

    private final Topic topic;

    public FollowTopicNetRequestBean(Topic topic) {
        this.topic = topic;
    }

    public Topic getTopic() {
        return topic;
    }

    @Override
    public String toString() {
        return "FollowTopicNetRequestBean{" +
                "topic=" + topic +
                '}';
    }
}
