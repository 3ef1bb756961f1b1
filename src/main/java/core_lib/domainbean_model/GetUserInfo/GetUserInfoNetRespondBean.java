package core_lib.domainbean_model.GetUserInfo;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

/**
 * 响应是所请求用户的信息.
 */
public class GetUserInfoNetRespondBean extends LoginNetRespondBean {
}
