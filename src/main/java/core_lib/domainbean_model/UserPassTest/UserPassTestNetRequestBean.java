package core_lib.domainbean_model.UserPassTest;

/**
 * 当前登录用户通过了答题测试
 */
public class UserPassTestNetRequestBean {
}
