/*
 * Immutable registration request holding the phone, password and SMS code; none of them is checked
 * here.
 */
package core_lib.domainbean_model.Register;

/**
 * 用户注册 (手机号 + 密码 + 短信验证码)
 */
public class RegisterNetRequestBean {

    private final String phone;
    private final String password;
    private final String verifcode;

    public RegisterNetRequestBean(String phone, String password, String verifcode) {
        this.phone = phone;
        this.password = password;
        this.verifcode = verifcode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getVerifcode() {
        return verifcode;
    }

    /**
     * Leaves the password out of the text; the phone and code are included.
     */
    @Override
    public String toString() {
        return "RegisterNetRequestBean{" +
                "phone='" + phone + '\'' +
                ", verifcode='" + verifcode + '\'' +
                '}';
    }
}
