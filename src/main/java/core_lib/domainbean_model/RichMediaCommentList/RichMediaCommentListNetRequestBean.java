/*
 * Paged request for the comments on one target, ordered by the chosen query type. The target id
 * and both enums are fixed at construction. The page position is an offset handed to
 * ListNetRequestBeanEx, which also supplies the limit that the parser sends. Nothing is validated
 * here; the parser rejects an empty id or a null enum.
 */
package core_lib.domainbean_model.RichMediaCommentList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 评论列表 (新帖子模型): 按热度或时间排列的某个对象(帖子)的评论.
 */
public final class RichMediaCommentListNetRequestBean extends ListNetRequestBeanEx {

    private final String targetId;
    private final GlobalConstant.CommentTargetTypeEnum targetType;
    private final GlobalConstant.CommentQueryTypeEnum queryType;

    public RichMediaCommentListNetRequestBean(String targetId, GlobalConstant.CommentTargetTypeEnum targetType, GlobalConstant.CommentQueryTypeEnum queryType, int offset) {
        // The offset lives in the base class; toString and the parser read it back through
        // getOffset.
        super(offset);
        this.targetId = targetId;
        this.targetType = targetType;
        this.queryType = queryType;
    }

    public String getTargetId() {
        return targetId;
    }

    public GlobalConstant.CommentTargetTypeEnum getTargetType() {
        return targetType;
    }

    public GlobalConstant.CommentQueryTypeEnum getQueryType() {
        return queryType;
    }

    @Override
    public String toString() {
        return "RichMediaCommentListNetRequestBean{" +
                "targetId='" + targetId + '\'' +
                ", targetType=" + targetType +
                ", queryType=" + queryType +
                ", offset=" + getOffset() +
                '}';
    }
}
