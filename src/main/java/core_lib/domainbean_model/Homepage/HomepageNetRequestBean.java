package core_lib.domainbean_model.Homepage;

/**
 * 首页 (明星信息, 功能入口, 最新足迹, 下个行程)
 */
public class HomepageNetRequestBean {
}
