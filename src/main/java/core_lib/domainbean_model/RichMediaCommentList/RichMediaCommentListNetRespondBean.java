package core_lib.domainbean_model.RichMediaCommentList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import core_lib.domainbean_model.WriteRichMediaComment.RichMediaComment;

/**
 * 评论列表 (新帖子模型).
 */
public final class RichMediaCommentListNetRespondBean extends ListNetRespondBean<RichMediaComment> {
}
