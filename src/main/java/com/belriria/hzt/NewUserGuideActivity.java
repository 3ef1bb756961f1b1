/*
 * Shows one of two guide dialogs, chosen by a UITypeEnum extra that only the two static factories
 * write. After a first prop gift it offers a jump to the topic's posts list; after a first post it
 * shows a reward message and offers a guide page in BrowserActivity. onCreate reads every extra
 * and sets the icon, text and button action. Each button starts the next screen and then finishes
 * this one. Neither tapping outside nor the back key closes the dialog.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.SpannableStringHelperBuilder;

import com.tools.AppLayerConstant;

import core_lib.global_data_cache.GlobalConstant;

public class NewUserGuideActivity extends AppCompatActivity {
    /**
     * Extra keys are the constants' names, which keeps the writes in the factories and the reads
     * in onCreate in step.
     */
    private enum IntentExtraEnum {
        UIType,
        TopicId,
        TopicName,
        TopicType,
    }

    /**
     * The chosen value travels in the intent as a Serializable and is cast back in onCreate.
     */
    private enum UITypeEnum {
        FirstGiveProp,//第一次送花后弹出的对话框
        FirstSubmitPosts,//第一次发帖成功后弹出的对话框
    }

    /**
     * All four values are required because the button later hands topic id, name and type to
     * TopicPostsListActivity. TextUtils.isEmpty treats null and the empty string alike as missing.
     */
    public static Intent newActivityIntentForFirstGiveProp(Context context, String topicId, String topicName, GlobalConstant.TopicTypeEnum topicType) throws SimpleIllegalArgumentException {
        if (context == null || TextUtils.isEmpty(topicId) || TextUtils.isEmpty(topicName) || topicType == null) {
            throw new SimpleIllegalArgumentException("入参context|topicId|topicName|topicType 为空.");
        }

        Intent intent = new Intent(context, NewUserGuideActivity.class);
        intent.putExtra(IntentExtraEnum.UIType.name(), UITypeEnum.FirstGiveProp);
        intent.putExtra(IntentExtraEnum.TopicId.name(), topicId);
        intent.putExtra(IntentExtraEnum.TopicName.name(), topicName);
        intent.putExtra(IntentExtraEnum.TopicType.name(), topicType);
        return intent;
    }

    /**
     * Only the UI type is stored. onCreate therefore reads null for the topic fields, and this
     * branch's button does not use them.
     */
    public static Intent newActivityIntentForFirstSubmitPosts(Context context) throws SimpleIllegalArgumentException {
        if (context == null) {
            throw new SimpleIllegalArgumentException("入参context为空.");
        }

        Intent intent = new Intent(context, NewUserGuideActivity.class);
        intent.putExtra(IntentExtraEnum.UIType.name(), UITypeEnum.FirstSubmitPosts);
        return intent;
    }

    @BindView(R.id.icon_imageView)
    ImageView iconImageView;
    @BindView(R.id.content_textView)
    TextView contentTextView;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.hint_textView)
    TextView hintTextView;
    @BindView(R.id.body_layout)
    LinearLayout bodyLayout;

    private UITypeEnum uiType;
    private String topicId;
    private String topicName;
    private GlobalConstant.TopicTypeEnum topicType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_guide);

        ButterKnife.bind(this);
        setFinishOnTouchOutside(false);

        uiType = (UITypeEnum)getIntent().getSerializableExtra(IntentExtraEnum.UIType.name());
        // getStringExtra and getSerializableExtra return null for keys the factory did not write,
        // so after newActivityIntentForFirstSubmitPosts all three topic fields are null.
        topicId = getIntent().getStringExtra(IntentExtraEnum.TopicId.name());
        topicName = getIntent().getStringExtra(IntentExtraEnum.TopicName.name());
        topicType = (GlobalConstant.TopicTypeEnum) getIntent().getSerializableExtra(IntentExtraEnum.TopicType.name());

        switch (uiType) {
            case FirstGiveProp:
                iconImageView.setImageResource(R.mipmap.give_flower_success);
                contentTextView.setText("子韬已收到了你的鲜花~现在去话题下发帖可以获得更多奖励哦~~");
                // Only this branch makes the hint visible; in the other branch it keeps the
                // visibility set by the layout.
                hintTextView.setVisibility(View.VISIBLE);

                button.setText("去发帖");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoTopicPostsListActivity();
                    }
                });
                break;
            case FirstSubmitPosts:
                iconImageView.setImageResource(R.mipmap.goto_guid);
                // Only the middle part of the message gets the main blue colour; the text before
                // and after it keeps the TextView's own colour.
                contentTextView.setText(new SpannableStringHelperBuilder()
                        .append("恭喜你完成发帖任务！奖励")
                        .append(getResources().getColor(R.color.main_color_blue), "鲜花x1 海浪币x5")
                        .append("~想知道更多经验和海浪币的获取方式吗？跟我来吧！！")
                        .build());
                button.setText("阅读攻略");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoUserGuideWebView();
                    }
                });
                break;
        }
    }

    /**
     * 跳转到话题帖子列表页
     */
    private void gotoTopicPostsListActivity() {
        // finish() runs only after startActivity, so if the factory rejects the topic values this
        // dialog stays open and shows the message in a toast.
        try {
            Intent intent = TopicPostsListActivity.newActivityIntent(this, topicId, topicName, topicType);
            startActivity(intent);
            finish();
        } catch (SimpleIllegalArgumentException e) {
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转到用户攻略页面
     */
    private void gotoUserGuideWebView() {
        // The page title and the guide URL constant go to BrowserActivity's factory. If it rejects
        // them, the dialog stays open and the message is toasted.
        try {
            Intent intent = BrowserActivity.newActivityIntent(this, "黄子韬攻略", AppLayerConstant.HowToGetTaoGuide);
            startActivity(intent);
            finish();
        } catch (SimpleIllegalArgumentException e) {
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        //禁用back键
    }
}
