package core_lib.domainbean_model.StarResourceHomepage;

/**
 * 明星的资源中心首页 (没有参数).
 */
public final class StarResourceHomepageNetRequestBean {
}
