/*
 * Opens the detail screen of one event subject. newActivityIntent checks the id and name and packs
 * them into extras. onCreate shows the name as the title and lets the title bar's left button
 * close the screen.
 */
package com.event_subject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;

import com.belriria.hzt.R;
import com.belriria.hzt.controls.TitleBar;

/**
 * 事件专题详情 (事件专题的音频从播放器回到这里). 标题栏显示专题名.
 */
public class EventSubjectDetailActivity extends AppCompatActivity {

    /**
     * The constant names are the extra keys, so renaming a constant changes the key for both the
     * writer and the reader.
     */
    private enum IntentExtraKeyEnum {
        EventSubjectId, EventSubjectName
    }

    public static Intent newActivityIntent(Context context, String eventSubjectId, String eventSubjectName) throws SimpleIllegalArgumentException {
        // Only context and id are required; the name may be empty or null.
        if (context == null || TextUtils.isEmpty(eventSubjectId)) {
            throw new SimpleIllegalArgumentException("入参 context/eventSubjectId 为空.");
        }
        Intent intent = new Intent(context, EventSubjectDetailActivity.class);
        intent.putExtra(IntentExtraKeyEnum.EventSubjectId.name(), eventSubjectId);
        intent.putExtra(IntentExtraKeyEnum.EventSubjectName.name(), eventSubjectName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_subject_detail);

        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        // getStringExtra returns null when the name extra is absent, and that null is passed on to
        // setTitle.
        titleBar.setTitle(getIntent().getStringExtra(IntentExtraKeyEnum.EventSubjectName.name()));
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
