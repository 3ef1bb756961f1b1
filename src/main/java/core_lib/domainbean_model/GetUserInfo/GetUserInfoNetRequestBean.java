/*
 * Immutable request carrying the id of the user whose information is wanted; the id is set once in
 * the constructor and never changed.
 */
package core_lib.domainbean_model.GetUserInfo;

/**
 * 获取某个用户的信息
 */
public class GetUserInfoNetRequestBean {

    private final String userId;

    public GetUserInfoNetRequestBean(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "GetUserInfoNetRequestBean{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
