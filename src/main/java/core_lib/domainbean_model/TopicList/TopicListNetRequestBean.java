/*
 * Describes a topic list query by a sort order and an optional type filter, built on the shared
 * list request base.
 */
package core_lib.domainbean_model.TopicList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 话题列表. 热门话题和用户关注的话题的 offset 是缓存中的列表长度 (由表单解析器读取).
 */
public final class TopicListNetRequestBean extends ListNetRequestBeanEx {

    /**
     * Both filters are final, so a different sort or type needs a new bean.
     */
    private final GlobalConstant.TopicSortTypeEnum sortType;
    // null 时是所有类型的话题
    private final GlobalConstant.TopicTypeEnum topicType;

    public TopicListNetRequestBean(GlobalConstant.TopicSortTypeEnum sortType, GlobalConstant.TopicTypeEnum topicType) {
        // The constructor has no offset parameter: the base always receives 0, so paging cannot be
        // set through this constructor.
        super(0);
        this.sortType = sortType;
        this.topicType = topicType;
    }

    public GlobalConstant.TopicSortTypeEnum getSortType() {
        return sortType;
    }

    public GlobalConstant.TopicTypeEnum getTopicType() {
        return topicType;
    }

    @Override
    public String toString() {
        return "TopicListNetRequestBean{" +
                "sortType=" + sortType +
                ", topicType=" + topicType +
                '}';
    }
}
