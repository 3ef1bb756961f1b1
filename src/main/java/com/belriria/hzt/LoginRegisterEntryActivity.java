/*
 * Offers login, registration and sending a verification code from one page, reading the phone,
 * password and code fields when a button is tapped. Login and register both go through
 * requestLoginUser, because both responses are parsed as the login user. That user is stored and
 * then used to choose the next page. The verification code request only reports success or failure
 * with a toast. A progress dialog covers login and register but not the code request.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;

import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.Login.LoginNetRequestBean;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.Register.RegisterNetRequestBean;
import core_lib.domainbean_model.VerificationCode.VerificationCodeNetRequestBean;
import core_lib.domainbean_model.VerificationCode.VerificationCodeNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 登录注册入口: 手机号 + 密码登录, 或者手机号 + 验证码 + 密码注册.
 * 成功后保存登录用户; 新注册用户去补全资料, 其他用户进入主页.
 */
public class LoginRegisterEntryActivity extends AppCompatActivity {

    private EditText phoneEditText;
    private EditText passwordEditText;
    private EditText verificationCodeEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register_entry);
        phoneEditText = (EditText) findViewById(R.id.phone_editText);
        passwordEditText = (EditText) findViewById(R.id.password_editText);
        verificationCodeEditText = (EditText) findViewById(R.id.verification_code_editText);

        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are read at tap time through text, so values are trimmed and an empty
                // field is sent as an empty string.
                requestLoginUser(new LoginNetRequestBean(text(phoneEditText), text(passwordEditText)));
            }
        });
        findViewById(R.id.register_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLoginUser(new RegisterNetRequestBean(text(phoneEditText), text(passwordEditText), text(verificationCodeEditText)));
            }
        });
        findViewById(R.id.get_verification_code_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone number is sent. Success and failure each end in a toast, and no
                // progress dialog is shown for this request.
                AppNetworkEngineSingleton.getInstance.requestDomainBean(new VerificationCodeNetRequestBean(text(phoneEditText)),
                        new IRespondBeanAsyncResponseListener<VerificationCodeNetRespondBean>() {
                            @Override
                            public void onSuccess(VerificationCodeNetRespondBean respondBean) {
                                Toast.makeText(LoginRegisterEntryActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(ErrorBean errorBean) {
                                Toast.makeText(LoginRegisterEntryActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }

    /**
     * Trims surrounding whitespace, so "  abc " becomes "abc" and a field of only spaces becomes
     * "".
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 登录和注册的响应都是登录用户的信息
     */
    private void requestLoginUser(Object netRequestBean) {
        // The parameter is typed as Object so that either a LoginNetRequestBean or a
        // RegisterNetRequestBean can be passed in.
        AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<LoginNetRespondBean>() {
            @Override
            public void onBegin() {
                SimpleProgressDialogTools.show(LoginRegisterEntryActivity.this);
            }

            @Override
            public void onSuccess(LoginNetRespondBean respondBean) {
                // Stored first, because the next line reads the user type back from
                // LoginManageSingleton rather than from respondBean.
                LoginManageSingleton.getInstance.updateLoginUserInfo(respondBean);
                // A NewRegister user goes to the profile page first; every other type goes
                // straight to the main page with no jump.
                if (LoginManageSingleton.getInstance.getUserTypeEnum() == GlobalConstant.UserTypeEnum.NewRegister) {
                    startActivity(new Intent(LoginRegisterEntryActivity.this, ComplementUserInfoActivity.class));
                } else {
                    startActivity(MainActivity.newIntent(LoginRegisterEntryActivity.this, null));
                }
                // Finishing in both branches means back from the next page does not return to this
                // form.
                finish();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // On failure the entered phone and password stay in place for another try.
                Toast.makeText(LoginRegisterEntryActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd() {
                SimpleProgressDialogTools.dismiss(LoginRegisterEntryActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog held for this activity in case onEnd has not run before the page is
        // destroyed.
        SimpleProgressDialogTools.destroy(this);
    }
}
