package core_lib.domainbean_model.BuyProp;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

/**
 * 响应是当前登录用户的最新信息.
 */
public class BuyPropNetRespondBean extends LoginNetRespondBean {
}
