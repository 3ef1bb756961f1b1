/*
 * Feedback screen where the user writes text and attaches local photos, then submits them through
 * SubmitPostsManageSingleton. The title bar's right button is enabled only when at least one image
 * is selected or the trimmed text has 10 or more characters, and every text or picker change
 * re-checks this. While a submission runs, a progress dialog is shown; it is dismissed in onEnd,
 * and the screen closes only when the result is SUCCESS. Leaving the screen with any text or
 * images asks for confirmation first, and every exit path resets the submit singleton before
 * finishing.
 */
package com.belriria.hzt;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.SimpleSoftKeyboardTools;

import com.belriria.hzt.controls.LocalPhotoPicker;
import com.belriria.hzt.controls.TitleBar;
import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.Feedback.FeedbackNetRequestBean;
import core_lib.domainbean_model.Feedback.FeedbackNetRespondBean;
import core_lib.project_module.SubmitPostsManageSingleton;

/**
 * 意见反馈页
 *
 */
public class FeedbackActivity extends AppCompatActivity {
    /**
     * Used only as the log tag in onStart and onStop.
     */
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.feedback_editText)
    EditText feedbackEditText;
    @BindView(R.id.imagePicker)
    LocalPhotoPicker imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must run after setContentView so the three @BindView fields can be found in the inflated
        // layout; every listener below dereferences them.
        ButterKnife.bind(this);

        titlebar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap when the double-click check reports true, so one rapid double
                // tap does not open the exit dialog twice.
                if(FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                finishActivity();
            }
        });

        titlebar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                // Hides the soft keyboard tied to the feedback field before the submission starts.
                SimpleSoftKeyboardTools.closeSoftKeyboard(feedbackEditText);

                requestFeedback();
            }
        });

        /**
         * 绑定事件
         */
        feedbackEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the submit button after every edit, because text length alone can
                // enable it.
                updatelSubmitButtonEnabledState();
            }
        });
        imagePicker.setOnImagePickerChangeListener(new LocalPhotoPicker.OnImagePickerChangeListener() {
            @Override
            public void onImagePickerChanged() {
                // A picker change can also flip the button, since one image is enough to allow
                // submitting.
                updatelSubmitButtonEnabledState();
            }
        });
        // Sets the button state before any input arrives; with an empty field and an empty image
        // list it starts disabled.
        updatelSubmitButtonEnabledState();
    }

    /**
     * Builds a fresh request from the current trimmed text and selected images on every call, so a
     * retry from the failure dialog sends whatever the fields hold at that moment.
     */
    private void requestFeedback() {
        FeedbackNetRequestBean netRequest = new FeedbackNetRequestBean();
        netRequest.setText(feedbackEditText.getText().toString().trim());
        netRequest.setImageList(imagePicker.getSelectedImageList());

        SubmitPostsManageSingleton.getInstance.submitPosts(netRequest, new SubmitPostsManageSingleton.SubmitPostsAsyncResponseListener<FeedbackNetRespondBean>() {

            @Override
            public void onBegin() {
                SimpleProgressDialogTools.show(FeedbackActivity.this);
            }

            @Override
            public void onSuccess(FeedbackNetRespondBean netRespond) {
                Toast.makeText(FeedbackActivity.this, "提交成功, 您的建议将帮助我们更快的提高", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // Only timeout and no-network errors also get a toast with the error message; the
                // retry dialog below is shown for every failure.
                if(errorBean.getCode() == ErrorCodeEnum.Client_TimeOut.getCode()
                        || errorBean.getCode() == ErrorCodeEnum.Client_isNoAvailableNetwork.getCode()) {
                    Toast.makeText(FeedbackActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

                // The negative button resubmits by calling requestFeedback again; the positive
                // button has no listener and only closes the dialog.
                new AlertDialog.Builder(FeedbackActivity.this).setTitle("提示")
                        .setMessage("发送失败,是否重试?")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialoginterface, int i)
                            {
                                requestFeedback();
                            }
                        }).setPositiveButton("取消", null).create().show();
            }

            @Override
            public void onEnd(NetRequestResultEnum netRequestResultEnum, ErrorBean errorBean) {
                // Dismissal happens here rather than in onSuccess or onFailure, so the progress
                // dialog closes whatever the outcome.
                SimpleProgressDialogTools.dismiss(FeedbackActivity.this);

                // Any result other than SUCCESS keeps the screen open, so the user's input
                // survives for a retry.
                if(netRequestResultEnum == NetRequestResultEnum.SUCCESS) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLog.e(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.e(TAG, "onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // All activity results are handed to the picker, which receives the selected photos this
        // way.
        imagePicker.onActivityResult_2(requestCode, resultCode, data);
    }

    /**
     * Example: "   hello   " trims to 5 characters, so with no images the button stays disabled;
     * 10 trimmed characters, or one image with empty text, enables it.
     */
    private void updatelSubmitButtonEnabledState() {
        titlebar.setRightButtonEnabled(imagePicker.getSelectedImageList().size() > 0
                || feedbackEditText.getText().toString().trim().length() >= 10);
    }

    /**
     * Used by both the title bar's left button and the back key. Any non-blank text, even shorter
     * than the 10 characters needed to submit, or any image counts as unsent content and triggers
     * the confirmation dialog.
     */
    public void finishActivity() {
        SimpleSoftKeyboardTools.closeSoftKeyboard(feedbackEditText);

        if(TextUtils.isEmpty(feedbackEditText.getText().toString().trim())
                && imagePicker.getSelectedImageList().size() <= 0) {
            // The singleton is reset before finishing on both exit paths, this one and the
            // dialog's negative button.
            SubmitPostsManageSingleton.getInstance.reset();
            this.finish();

            return;
        }

        new AlertDialog.Builder(FeedbackActivity.this).setTitle("提示")
                .setMessage("意见反馈尚未提交, 确定要退出吗?")
                .setNegativeButton("确定", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialoginterface, int i)
                    {
                        SubmitPostsManageSingleton.getInstance.reset();
                        FeedbackActivity.this.finish();
                    }
                }).setPositiveButton("取消", null).create().show();
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through the same confirmation check instead of closing at once.
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the progress dialog tied to this activity when it is destroyed.
        SimpleProgressDialogTools.destroy(FeedbackActivity.this);
    }
}
