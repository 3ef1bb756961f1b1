/*
 * Immutable description of a topic to create, holding its icon, name, intro and type, each set
 * once in the constructor.
 */
package core_lib.domainbean_model.CreateTopic;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 创建话题.
 */
public final class CreateTopicNetRequestBean {

    /**
     * All three text fields are plain Strings stored as given. Nothing in this class checks them
     * for null or empty.
     */
    private final String topicIcon;
    private final String topicName;
    private final String topicIntro;
    /**
     * The type is a GlobalConstant enum, so only its declared constants or null can be passed.
     */
    private final GlobalConstant.TopicTypeEnum topicType;

    public CreateTopicNetRequestBean(String topicIcon, String topicName, String topicIntro, GlobalConstant.TopicTypeEnum topicType) {
        this.topicIcon = topicIcon;
        this.topicName = topicName;
        this.topicIntro = topicIntro;
        this.topicType = topicType;
    }

    public String getTopicIcon() {
        return topicIcon;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicIntro() {
        return topicIntro;
    }

    public GlobalConstant.TopicTypeEnum getTopicType() {
        return topicType;
    }

    @Override
    public String toString() {
        return "CreateTopicNetRequestBean{" +
                "topicIcon='" + topicIcon + '\'' +
                ", topicName='" + topicName + '\'' +
                ", topicIntro='" + topicIntro + '\'' +
                ", topicType=" + topicType +
                '}';
    }
}
