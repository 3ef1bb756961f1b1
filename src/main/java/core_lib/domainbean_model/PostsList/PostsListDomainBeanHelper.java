/*
 * Builds the list path from the request's type name, lowercased with Locale.ENGLISH so the device
 * locale cannot change it; for example, TopicPosts gives postslist/topicposts. The method is
 * always GET.
 */
package core_lib.domainbean_model.PostsList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

import java.util.Locale;

public final class PostsListDomainBeanHelper extends IDomainBeanHelper<PostsListNetRequestBean, PostsListNetRespondBean> {
    @Override
    public String specialUrlPath(PostsListNetRequestBean netRequestBean) {
        // 列表的类型不作为参数发送, 由路径区分, 例如 postslist/star
        return "postslist/" + netRequestBean.getType().name().toLowerCase(Locale.ENGLISH);
    }

    @Override
    public String httpMethod(PostsListNetRequestBean netRequestBean) {
        return "GET";
    }
}
