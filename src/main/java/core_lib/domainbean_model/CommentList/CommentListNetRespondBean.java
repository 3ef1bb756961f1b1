package core_lib.domainbean_model.CommentList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

/**
 * 帖子的评论列表 (旧帖子模型), total 是帖子的评论总数.
 */
public final class CommentListNetRespondBean extends ListNetRespondBean<Comment> {
}
