/*
 * Immutable holder of the phone number and password for a login request, both set once in the
 * constructor; toString prints only the phone, so the password stays out of that text.
 */
package core_lib.domainbean_model.Login;

/**
 * 用户登录 (手机号 + 密码).
 */
public class LoginNetRequestBean {

    private final String phone;
    private final String password;

    public LoginNetRequestBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        return "LoginNetRequestBean{" +
                "phone='" + phone + '\'' +
                '}';
    }
}
