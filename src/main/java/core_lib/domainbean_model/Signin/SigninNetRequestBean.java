package core_lib.domainbean_model.Signin;

/**
 * 签到
 */
public class SigninNetRequestBean {
}
