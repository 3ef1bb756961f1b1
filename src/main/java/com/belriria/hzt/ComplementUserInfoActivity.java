/*
 * Collects the profile fields of a newly registered user and sends them in one update request. On
 * success the returned user info replaces the stored login user and the main page opens with no
 * jump. The four view fields are bound once in onCreate and read only when submit is pressed, so
 * the request carries whatever the views hold at that moment. A progress dialog covers the request
 * and is released with the activity.
 */
package com.belriria.hzt;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;

import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.UpdateUserInfo.UpdateUserInfoNetRequestBean;
import core_lib.domainbean_model.UpdateUserInfo.UpdateUserInfoNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 新注册用户补全资料 (昵称, 性别, 生日, 邀请码), 提交成功后进入主页.
 */
public class ComplementUserInfoActivity extends AppCompatActivity {

    private EditText nicknameEditText;
    private RadioGroup genderRadioGroup;
    private DatePicker birthdayDatePicker;
    private EditText invitationCodeEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complement_user_info);
        nicknameEditText = (EditText) findViewById(R.id.nickname_editText);
        genderRadioGroup = (RadioGroup) findViewById(R.id.gender_radioGroup);
        birthdayDatePicker = (DatePicker) findViewById(R.id.birthday_datePicker);
        invitationCodeEditText = (EditText) findViewById(R.id.invitation_code_editText);

        findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUpdateUserInfo();
            }
        });
    }

    /**
     * Nickname and invitation code are trimmed, so a field holding only spaces is sent as an empty
     * string.
     */
    private void requestUpdateUserInfo() {
        // Gender is Male or Female only for those two buttons. When nothing is checked,
        // getCheckedRadioButtonId returns -1, which matches neither, and gender is null.
        GlobalConstant.UserGenderEnum gender = genderRadioGroup.getCheckedRadioButtonId() == R.id.male_radioButton ? GlobalConstant.UserGenderEnum.Male
                : genderRadioGroup.getCheckedRadioButtonId() == R.id.female_radioButton ? GlobalConstant.UserGenderEnum.Female : null;
        // DatePicker months are zero-based like Calendar's, so they pass straight through: a
        // picker showing March returns month 2, which GregorianCalendar also reads as March.
        Calendar birthday = new GregorianCalendar(birthdayDatePicker.getYear(), birthdayDatePicker.getMonth(), birthdayDatePicker.getDayOfMonth());
        UpdateUserInfoNetRequestBean netRequestBean = new UpdateUserInfoNetRequestBean(nicknameEditText.getText().toString().trim(),
                gender, birthday, null, invitationCodeEditText.getText().toString().trim());

        AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<UpdateUserInfoNetRespondBean>() {
            @Override
            public void onBegin() {
                SimpleProgressDialogTools.show(ComplementUserInfoActivity.this);
            }

            @Override
            public void onSuccess(UpdateUserInfoNetRespondBean respondBean) {
                // Saved before navigating, so the login state is already updated when the main
                // page opens.
                LoginManageSingleton.getInstance.updateLoginUserInfo(respondBean);
                startActivity(MainActivity.newIntent(ComplementUserInfoActivity.this, null));
                // Finishing removes this page, so back from the main page does not return to the
                // form.
                finish();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // On failure the page stays open with the entered values, so the user can correct
                // them and submit again.
                Toast.makeText(ComplementUserInfoActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd() {
                SimpleProgressDialogTools.dismiss(ComplementUserInfoActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever progress dialog SimpleProgressDialogTools holds for this activity,
        // since onEnd may not have run when the page is destroyed.
        SimpleProgressDialogTools.destroy(this);
    }
}
