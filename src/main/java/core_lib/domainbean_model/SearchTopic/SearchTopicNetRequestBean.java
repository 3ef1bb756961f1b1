/*
 * Immutable search query made of a keyword, an optional topic type, an optional anchor id and a
 * list direction. All four are fixed in the constructor and exposed only through getters. A null
 * topicType widens the search to every type, and an empty anchorId asks for the first page.
 * Nothing is validated here, and the direction is carried exactly as given.
 */
package core_lib.domainbean_model.SearchTopic;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 搜索话题. anchorId 为空时请求第一页; topicType 为 null 时搜索所有类型.
 */
public final class SearchTopicNetRequestBean {

    private final String keyword;
    private final GlobalConstant.TopicTypeEnum topicType;
    private final String anchorId;
    private final GlobalConstant.ListRequestDirectionEnum direction;

    public SearchTopicNetRequestBean(String keyword, GlobalConstant.TopicTypeEnum topicType, String anchorId, GlobalConstant.ListRequestDirectionEnum direction) {
        this.keyword = keyword;
        this.topicType = topicType;
        this.anchorId = anchorId;
        this.direction = direction;
    }

    public String getKeyword() {
        return keyword;
    }

    public GlobalConstant.TopicTypeEnum getTopicType() {
        return topicType;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public GlobalConstant.ListRequestDirectionEnum getDirection() {
        return direction;
    }

    @Override
    public String toString() {
        return "SearchTopicNetRequestBean{" +
                "keyword='" + keyword + '\'' +
                ", topicType=" + topicType +
                ", anchorId='" + anchorId + '\'' +
                ", direction=" + direction +
                '}';
    }
}
