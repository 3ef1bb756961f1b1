/*
 * Renders one audio item as a cover, title, play button and "position/length" text, and keeps them
 * in step with a single shared player that every bound view observes. Binding stores the item and
 * subscribes, and taps on the button either toggle the shared player or make it start this item.
 * Each notification from the player runs changePlayButtonUI, which compares the player's current
 * item with this view's item to choose between an idle look and one driven by the player's state.
 * The cover spins while this item plays and pauses or is discarded as the state changes; unbinding
 * unsubscribes and resets.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.PausableRotateAnimation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;
import cn.belriria.core.views.BaseControl;

import core_lib.domainbean_model.NewPostsList.RichMediaElement.AVElement;
import core_lib.project_module.NewAudioPostsPlaying;
import core_lib.toolutils.ToolsForThisProject;

import java.util.Observable;
import java.util.Observer;

public class NewPlayAudioView extends BaseControl<AVElement> implements Observer {

    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.audio_cover_imageView)
    ImageView audioCoverImageView;
    @BindView(R.id.play_button)
    ImageView playButton;
    @BindView(R.id.audio_layout)
    RelativeLayout audioLayout;
    @BindView(R.id.play_time)
    TextView playTime;
    @BindView(R.id.audio_title_textView)
    TextView audioTitleTextView;

    /**
     * Created lazily on the first START_PLAY for this item and set back to null on release, so
     * null means no spin has been started since the last reset.
     */
    private PausableRotateAnimation rotateAnimation;
    private AVElement audioElement;

    public NewPlayAudioView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.control_new_play_audio_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(AVElement data) {

        // Stored before subscribing so that any update that arrives can already compare against
        // this item.
        audioElement = data;
        // java.util.Observable ignores an observer that is already registered, so binding the same
        // view again does not cause duplicate callbacks.
        NewAudioPostsPlaying.getInstance().addObserver(this);

        Glide.with(getContext())
                .load(data.getCoverImage().getSmallImage().getImageUrl())
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.default_images)
                .into(audioCoverImageView);

        audioTitleTextView.setText(data.getTitle());

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPlay();
            }
        });
    }

    @Override
    public void unbind() {
        DebugLog.e(TAG, "unbind");
        NewAudioPostsPlaying.getInstance().deleteObserver(this);
        // Requires that bind ran first; resetAudio dereferences audioElement without a null check.
        resetAudio();
    }

    private void changePlayButtonUI(NewAudioPostsPlaying audioPlayModule) {
        DebugLog.e(TAG, "state = " + audioPlayModule.getState());
        // Rows not holding the shared player's element show the idle state.
        if (!audioElement.equals(audioPlayModule.getAudioElement())) {
            playButton.setImageResource(R.mipmap.play_button);
            updatePlayTime(0, audioElement.getPlayLength());
            releaseCoverImageAnimation();
            return;
        }
        switch (audioPlayModule.getState()) {
            case PAUSE:
            case IDLE:
                playButton.setImageResource(R.mipmap.play_button);
                updatePlayTime(audioPlayModule.getProgressOfSecond(), audioElement.getPlayLength());
                pauseCoverImageAnimation();
                break;
            // Only the icon changes here; the time text and the cover rotation keep their previous
            // values until playback starts.
            case PREPARING:
                playButton.setImageResource(R.mipmap.pause_button);
                break;
            // Play time restarts at zero, and the cover spin is created on the first start or
            // resumed if it was paused.
            case START_PLAY:
                playButton.setImageResource(R.mipmap.pause_button);
                updatePlayTime(0, audioElement.getPlayLength());
                resumeCoverImageAnimation();
                break;
            // Only the time text moves while playing; the icon and spin stay as START_PLAY left
            // them.
            case PLAYING:
                DebugLog.e(TAG, "播放进度 : " + audioPlayModule.getProgressOfSecond());
                updatePlayTime(audioPlayModule.getProgressOfSecond(), audioElement.getPlayLength());
                break;
        }
    }

    public void startPlay() {
        NewAudioPostsPlaying.getInstance().start(audioElement);
    }

    /**
     * The same item toggles play and pause; a different item is handed to the player, after which
     * other observing rows no longer match the player's item and fall to the idle branch on their
     * next update.
     */
    public void switchPlay() {

        if (audioElement.equals(NewAudioPostsPlaying.getInstance().getAudioElement())) {
            NewAudioPostsPlaying.getInstance().switchPlay();
        } else {
            NewAudioPostsPlaying.getInstance().start(audioElement);
        }
    }

    public void resetAudio() {
        DebugLog.e(TAG, "resetAudio");
        // The shared player is reset only when it holds this item, so unbinding a row does not
        // stop audio that belongs to another row.
        if (audioElement.equals(NewAudioPostsPlaying.getInstance().getAudioElement())) {
            NewAudioPostsPlaying.getInstance().reset();
        }
        updatePlayTime(0, audioElement.getPlayLength());
        releaseCoverImageAnimation();
    }

    @Override
    public void update(Observable observable, Object data) {
        // The cast assumes this view is registered only with NewAudioPostsPlaying, as bind does.
        NewAudioPostsPlaying audioPlayModule = (NewAudioPostsPlaying) observable;
        changePlayButtonUI(audioPlayModule);
    }

    /**
     * Both values go through the same formatter and are joined by a slash, e.g. a position of 0
     * and a length of 95 produce formatted 0, then "/", then formatted 95.
     */
    private void updatePlayTime(int currentPosition, int duration) {
        playTime.setText(ToolsForThisProject.getPlayLength(currentPosition) + "/" + ToolsForThisProject.getPlayLength(duration));
    }

    private void resumeCoverImageAnimation() {
        DebugLog.e(TAG, "resumeCoverImageAnimation");
        if (rotateAnimation == null) {
            // Pivots at half the width and height, giving a turn about the image's centre from 0
            // to 360 degrees.
            rotateAnimation = new PausableRotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(11000);//设置动画持续时间
            // With a linear interpolator and infinite repeats, the cover turns at a constant 360
            // degrees per 11 seconds until paused or cancelled.
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            audioCoverImageView.startAnimation(rotateAnimation);
        } else {
            rotateAnimation.resume();
        }
    }

    private void pauseCoverImageAnimation() {
        DebugLog.e(TAG, "pauseCoverImageAnimation");
        if (rotateAnimation != null) {
            rotateAnimation.pause();
        }
    }

    private void releaseCoverImageAnimation() {
        DebugLog.e(TAG, "releaseCoverImageAnimation");
        if (rotateAnimation != null) {
            rotateAnimation.resume();
            rotateAnimation.cancel();
            // Clearing the reference makes the next START_PLAY build and start a new animation
            // rather than resume this cancelled one.
            rotateAnimation = null;
        }
    }
}
