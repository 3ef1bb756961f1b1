/*
 * Result of giving a prop: a first-time flag, the id, name and type of the topic tied to a first
 * gift, and the current user's refreshed information with updated prop counts.
 */
package core_lib.domainbean_model.GiveProp;

import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;

public class GivePropNetRespondBean {

    // 是否是第一次赠送道具; 第一次赠送时, 引导用户去这个话题下发帖
    private boolean isFirst;
    /**
     * Topic id, name and type together describe the topic named for a first gift; nothing in this
     * bean checks that they are set or left empty according to isFirst.
     */
    private String topicId;
    private String topicName;
    private GlobalConstant.TopicTypeEnum topicType;
    // 当前登录用户的最新信息 (道具数量已更新)
    private LoginNetRespondBean userInfo;

    public boolean isFirst() {
        return isFirst;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public GlobalConstant.TopicTypeEnum getTopicType() {
        return topicType;
    }

    public LoginNetRespondBean getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        return "GivePropNetRespondBean{" +
                "isFirst=" + isFirst +
                ", topicId='" + topicId + '\'' +
                ", topicName='" + topicName + '\'' +
                ", topicType=" + topicType +
                ", userInfo=" + userInfo +
                '}';
    }
}
