/*
 * Post list request that can be built only through its static factories. Each factory fixes the
 * list type and, for star and topic lists, the id sent as params. Because the constructor is
 * private, every instance has one of the four types the factories choose, and property is always
 * All. The paging direction is passed on to the base class.
 */
package core_lib.domainbean_model.PostsList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBean;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 帖子列表 (旧帖子模型). 列表的锚点由表单解析器从缓存中读取.
 */
public final class PostsListNetRequestBean extends ListNetRequestBean {

    private final GlobalConstant.PostsListTypeEnum type;
    // Star: 明星的 userId; TopicPosts/TopicTopPosts: topicId
    private final String params;
    /**
     * Final and initialized here, so no instance can ask for another property filter.
     */
    private final GlobalConstant.PostsPropertyTypeEnum property = GlobalConstant.PostsPropertyTypeEnum.All;

    private PostsListNetRequestBean(GlobalConstant.PostsListTypeEnum type, String params, ListRequestDirectionEnum direction) {
        super("", direction);
        this.type = type;
        this.params = params;
    }

    public static PostsListNetRequestBean newPostsListNetRequestBeanOfImages(ListRequestDirectionEnum direction) {
        // Image and news lists need no extra id, so params is null.
        return new PostsListNetRequestBean(GlobalConstant.PostsListTypeEnum.Images, null, direction);
    }

    public static PostsListNetRequestBean newPostsListNetRequestBeanOfNews(ListRequestDirectionEnum direction) {
        return new PostsListNetRequestBean(GlobalConstant.PostsListTypeEnum.News, null, direction);
    }

    public static PostsListNetRequestBean newPostsListNetRequestBeanOfStar(String starId, ListRequestDirectionEnum direction) {
        // The star's id is stored in params; it is not checked here.
        return new PostsListNetRequestBean(GlobalConstant.PostsListTypeEnum.Star, starId, direction);
    }

    public static PostsListNetRequestBean newPostsListNetRequestBeanOfTopic(String topicId, ListRequestDirectionEnum direction) {
        return new PostsListNetRequestBean(GlobalConstant.PostsListTypeEnum.TopicPosts, topicId, direction);
    }

    public GlobalConstant.PostsListTypeEnum getType() {
        return type;
    }

    public String getParams() {
        return params;
    }

    public GlobalConstant.PostsPropertyTypeEnum getProperty() {
        return property;
    }

    @Override
    public String toString() {
        return "PostsListNetRequestBean{" +
                "type=" + type +
                ", params='" + params + '\'' +
                ", direction=" + getDirection() +
                '}';
    }
}
