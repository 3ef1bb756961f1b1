package core_lib.domainbean_model.NewPostsList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

/**
 * 帖子列表 (新帖子模型).
 */
public class NewPostsListNetRespondBean extends ListNetRespondBean<NewPosts> {
}
