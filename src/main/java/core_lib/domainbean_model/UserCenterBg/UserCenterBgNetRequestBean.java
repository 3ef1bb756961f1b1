package core_lib.domainbean_model.UserCenterBg;

/**
 * 设置用户中心的背景
 */
public class UserCenterBgNetRequestBean {
}
