/*
 * Turns the generic post screen into a voice post screen: the text and image inputs are hidden,
 * and one button toggles recording into a single AMR file in the cache directory. The recorder
 * field is the state: non-null means recording, and the button, submit and onDestroy all test it.
 * Stopping computes the length in whole seconds and enables the title bar's right button. That
 * button calls the overridden submit, which hands the file path and length to the shared submit
 * manager with the parent's listener.
 */
package com.belriria.hzt;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.SubmitPostsManageSingleton;

import java.io.File;

/**
 * 在语音话题中发帖: 录一段语音, 上传后发帖.
 */
public class SubmitAudioPostsActivity extends SubmitPostsActivity {

    /**
     * Builds the intent through the parent's helper with the topic type fixed to Audio, so the
     * parent's extras and its onCreate reading apply unchanged.
     */
    public static Intent newActivityIntentForStar(Context context, String topicId, String topicName) {
        return newIntent(context, SubmitAudioPostsActivity.class, topicId, topicName, GlobalConstant.TopicTypeEnum.Audio);
    }

    private MediaRecorder mediaRecorder;
    private File audioFile;
    private long recordStartTime;
    private int audioLength;
    private TextView recordButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every recording writes to this same path, so a new take replaces the previous one.
        audioFile = new File(getCacheDir(), "audio_posts.amr");
        findViewById(R.id.content_editText).setVisibility(View.GONE);
        findViewById(R.id.imagePicker).setVisibility(View.GONE);
        recordButton = (TextView) findViewById(R.id.record_button);
        recordButton.setVisibility(View.VISIBLE);
        // Submit stays disabled until a recording has been stopped.
        titleBar.setRightButtonEnabled(false);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaRecorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
    }

    private void startRecord() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission the tap only asks for it and returns; recording starts on a
            // later tap once permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // Any failure while configuring or starting releases the recorder and nulls the field,
            // so the button still reads as not recording.
            releaseRecorder();
            Toast.makeText(this, "无法录音", Toast.LENGTH_SHORT).show();
            return;
        }
        recordStartTime = SystemClock.elapsedRealtime();
        titleBar.setRightButtonEnabled(false);
        recordButton.setText("停止录音");
    }

    private void stopRecord() {
        try {
            // stop throws when nothing usable was recorded; the file is then deleted so that
            // submit refuses it.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // 录音太短, 没有录到内容
            audioFile.delete();
        }
        releaseRecorder();
        // The length is truncated to whole seconds, so 2.9 s of recording gives 2.
        audioLength = (int) ((SystemClock.elapsedRealtime() - recordStartTime) / 1000);
        titleBar.setRightButtonEnabled(true);
        recordButton.setText(audioLength + "\"  重新录音");
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    @Override
    protected void submit() {
        // Refuses to submit while recording or when no file exists, for example after a too-short
        // take was deleted.
        if (mediaRecorder != null || !audioFile.exists()) {
            return;
        }
        SubmitPostsManageSingleton.getInstance.submitAudioPosts(topicId, topicName, audioFile.getAbsolutePath(), audioLength, submitListener);
    }

    @Override
    protected void onDestroy() {
        // Releases the recorder before the parent's cleanup so the microphone is freed even if
        // recording was still running.
        releaseRecorder();
        super.onDestroy();
    }
}
