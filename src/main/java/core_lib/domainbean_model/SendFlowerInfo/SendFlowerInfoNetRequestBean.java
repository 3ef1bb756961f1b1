package core_lib.domainbean_model.SendFlowerInfo;

/**
 * 当前登录用户本周给明星送花的信息
 */
public class SendFlowerInfoNetRequestBean {
}
