/*
 * Lets the user write a post with text and picked images in a topic and submit it through the
 * shared submit manager. onCreate reads the topic id and name from the intent and binds the title
 * bar, whose right button calls submit. Subclasses reuse the layout, the intent helper, the fields
 * and the shared submitListener, and they replace submit. The listener shows a progress dialog on
 * begin. On success it sends the SubmitPostsSuccess local broadcast, returns RESULT_OK and closes;
 * on failure it dismisses the dialog and toasts the message.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.belriria.core.sybelia.error_bean.ErrorBean;

import com.belriria.hzt.controls.LocalPhotoPicker;
import com.belriria.hzt.controls.TitleBar;
import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.SubmitPosts.SubmitPostsNetRequestBean;
import core_lib.domainbean_model.SubmitPosts.SubmitPostsNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.SubmitPostsManageSingleton;
import core_lib.toolutils.ToolsForThisProject;

/**
 * 在话题中发帖 (图文帖子); 成功后发出 SubmitPostsSuccess 本地广播并关闭.
 */
public class SubmitPostsActivity extends AppCompatActivity {

    /**
     * Protected so subclasses build and read their intents with the same keys.
     */
    protected enum IntentExtraKeyEnum {
        TopicId, TopicName, TopicType
    }

    public static Intent newActivityIntentForStar(Context context, String topicId, String topicName, GlobalConstant.TopicTypeEnum topicType) {
        return newIntent(context, SubmitPostsActivity.class, topicId, topicName, topicType);
    }

    /**
     * Shared intent builder; the topic type enum goes in as a Serializable extra and is read back
     * only in submit.
     */
    protected static Intent newIntent(Context context, Class<?> activityClass, String topicId, String topicName, GlobalConstant.TopicTypeEnum topicType) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(IntentExtraKeyEnum.TopicId.name(), topicId);
        intent.putExtra(IntentExtraKeyEnum.TopicName.name(), topicName);
        intent.putExtra(IntentExtraKeyEnum.TopicType.name(), topicType);
        return intent;
    }

    protected String topicId;
    protected String topicName;
    protected TitleBar titleBar;
    private LocalPhotoPicker imagePicker;

    /**
     * One listener instance per activity, passed to the manager by this class and by its
     * subclasses, so every post type ends with the same broadcast, result and close.
     */
    protected final SubmitPostsManageSingleton.SubmitPostsAsyncResponseListener<SubmitPostsNetRespondBean> submitListener =
            new SubmitPostsManageSingleton.SubmitPostsAsyncResponseListener<SubmitPostsNetRespondBean>() {
                @Override
                public void onBegin() {
                    SimpleProgressDialogTools.show(SubmitPostsActivity.this);
                }

                @Override
                public void onSuccess(SubmitPostsNetRespondBean netRespondBean) {
                    SimpleProgressDialogTools.dismiss(SubmitPostsActivity.this);
                    ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.SubmitPostsSuccess);
                    // RESULT_OK tells a caller that started this screen for a result that a post
                    // was created.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(ErrorBean errorBean) {
                    SimpleProgressDialogTools.dismiss(SubmitPostsActivity.this);
                    Toast.makeText(SubmitPostsActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_posts);
        topicId = getIntent().getStringExtra(IntentExtraKeyEnum.TopicId.name());
        topicName = getIntent().getStringExtra(IntentExtraKeyEnum.TopicName.name());
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        imagePicker = (LocalPhotoPicker) findViewById(R.id.imagePicker);
        titleBar.setTitle(topicName);
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    protected void submit() {
        // The text is trimmed before it is sent; an empty result is not checked here.
        String text = ((EditText) findViewById(R.id.content_editText)).getText().toString().trim();
        // The topic type is read from the intent at submit time and cast back to the enum that
        // newIntent wrote.
        SubmitPostsManageSingleton.getInstance.submitPosts(new SubmitPostsNetRequestBean(topicId, topicName,
                (GlobalConstant.TopicTypeEnum) getIntent().getSerializableExtra(IntentExtraKeyEnum.TopicType.name()), text, imagePicker.getSelectedImageList()), submitListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the image picker.
        imagePicker.onActivityResult_2(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared manager when this screen closes, whether or not a submit finished, and
        // then tears down the progress dialog helper.
        SubmitPostsManageSingleton.getInstance.reset();
        SimpleProgressDialogTools.destroy(this);
    }
}
