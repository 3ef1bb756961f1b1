package core_lib.domainbean_model.HaiLangHomepage;

/**
 * 嗨狼首页 (没有参数).
 */
public final class HaiLangHomepageNetRequestBean {
}
