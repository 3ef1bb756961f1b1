package core_lib.domainbean_model.RecommendTalentList;

/**
 * 推荐的达人列表 (没有参数).
 */
public final class RecommendTalentListNetRequestBean {
}
