/*
 * Carries the single topicId that identifies which topic to fetch. It is final, set once in the
 * constructor, and not checked for null or empty.
 */
package core_lib.domainbean_model.TopicDetail;

/**
 * 话题详情.
 */
public final class TopicDetailNetRequestBean {

    private final String topicId;

    public TopicDetailNetRequestBean(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "TopicDetailNetRequestBean{" +
                "topicId='" + topicId + '\'' +
                '}';
    }
}
