package core_lib.domainbean_model.ReSignin;

/**
 * 使用补签卡补签本月漏签的一天
 */
public class ReSigninNetRequestBean {
}
