/*
 * Carries the phone number as a plain string; no format, null or empty check happens here.
 */
package core_lib.domainbean_model.VerificationCode;

/**
 * 获取短信验证码
 */
public class VerificationCodeNetRequestBean {

    private final String phone;

    public VerificationCodeNetRequestBean(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return "VerificationCodeNetRequestBean{" +
                "phone='" + phone + '\'' +
                '}';
    }
}
