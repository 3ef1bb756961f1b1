/*
 * Shows the audio player's current track (title, source, cover, progress and play time) and drives
 * playback through the shared BelriRiaAudioPlayerSDK singleton. The screen registers an Observer
 * with the SDK in onCreate and removes it in onDestroy, and SDK notifications update the views in
 * between. The seek bar works in milliseconds while the time label works in seconds. A cover
 * rotation is created lazily, paused on stop or pause, resumed when playing, and released on idle,
 * error or destroy, with rotateAnimation being null whenever no rotation exists.
 */
package com.belriria.hzt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.audioplayer.BelriRiaAudioPlayerSDK;
import cn.belriria.audioplayer.enums.AudioPlayerModeEnum;
import cn.belriria.audioplayer.enums.AudioPlayerObserverTypeEnum;
import cn.belriria.audioplayer.enums.AudioPlayerStateEnum;
import cn.belriria.audioplayer.model.AudioPlayerResource;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.PausableRotateAnimation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.controls.TitleBar;

import core_lib.toolutils.ToolsForThisProject;

import java.util.Observable;
import java.util.Observer;

public class AudioPlayerActivity extends Activity {

    /**
     * Log tag for the DebugLog calls, taken from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Created with the looper of the thread constructing the activity; used only to delay the
     * cover rotation in onResume, and onDestroy drops its pending callbacks.
     */
    private Handler handler = new Handler();

    /**
     * Filled by AudioPlayerActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.audio_cover_imageView)
    ImageView audioCoverImageView;
    @BindView(R.id.play_button_imageView)
    ImageView playButtonImageView;
    @BindView(R.id.publisher_textView)
    TextView publisherTextView;
    @BindView(R.id.audio_cover_layout)
    RelativeLayout audioCoverLayout;
    @BindView(R.id.progress_seekBar)
    SeekBar progressSeekBar;
    @BindView(R.id.play_time)
    TextView playTime;
    @BindView(R.id.jump_to_original_activity)
    ImageView jumpToOriginalActivity;
    @BindView(R.id.play_mode_imageView)
    ImageView playModeImageView;
    @BindView(R.id.play_light_imageView)
    ImageView playLightImageView;

    /**
     * Track shown on screen, copied from the SDK in changeAudioResourceInfo; compared against the
     * SDK's current track to detect a change, and passed to play() when the player is idle.
     */
    private AudioPlayerResource audioResource;

    private PausableRotateAnimation rotateAnimation;

    /**
     * Builds the launch intent for this screen; a null context raises
     * SimpleIllegalArgumentException instead of returning an intent.
     */
    public static Intent newActivityIntent(Context context)
            throws SimpleIllegalArgumentException {
        if (context == null)
            throw new SimpleIllegalArgumentException("入参 context 为空 ");
        else
            return new Intent(context, AudioPlayerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);
        // Must run after setContentView, because the binding looks the views up in the window's
        // decor view.
        ButterKnife.bind(this);

        // Registered here and removed in onDestroy, so SDK callbacks reach this screen only while
        // it exists.
        BelriRiaAudioPlayerSDK.getInstance.addMediaPlayerObservable(mediaPlayerObserver);
        titlebar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap that arrives too quickly, so the screen is not finished
                // twice.
                if (FastDoubleClickTestTools.isFastDoubleClick())
                    return;
                finish();
            }
        });
        changeAudioResourceInfo();
        // The mode icon's image level is the loop mode value; switchPlayMode keeps the two in
        // step.
        playModeImageView.setImageLevel(BelriRiaAudioPlayerSDK.getInstance.getPlayerLoopMode());
        setClickListener();

        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

                // Seeking needs a loaded track, so only PLAYING or PAUSE seek; in any other state
                // the thumb snaps back to 0. The progress is in milliseconds because the max is
                // the length times 1000.
                if ( BelriRiaAudioPlayerSDK.getInstance.getState() == AudioPlayerStateEnum.PLAYING || BelriRiaAudioPlayerSDK.getInstance.getState() == AudioPlayerStateEnum.PAUSE ) {
                    int progress = seekBar.getProgress();
                    BelriRiaAudioPlayerSDK.getInstance.seekTo(progress);
                }
                else {
                    seekBar.setProgress(0);
                }

            }
        });

    }

    /**
     * Copies the SDK's current track into audioResource and refreshes every track-dependent view
     * from it.
     */
    private void changeAudioResourceInfo() {

        audioResource = BelriRiaAudioPlayerSDK.getInstance.getCurrentAudioResource();

        titlebar.setTitle(audioResource.getTitle());

        publisherTextView.setText(audioResource.getSource());
        // Length is in seconds and the bar in milliseconds, e.g. a 180 s track gives a max of
        // 180000.
        progressSeekBar.setMax(audioResource.getPlayLength() * 1000);

        //覆盖图片
        Glide
                .with(this)
                .load(audioResource.getCoverImage())
                .placeholder(R.color.default_images)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(audioCoverImageView);

        // Set after setMax so the millisecond position falls inside the new range.
        progressSeekBar.setProgress(BelriRiaAudioPlayerSDK.getInstance.getProgressOfmSecond());
        // Example: position 90500 ms and length 180 s gives updatePlayTime(90, 180).
        updatePlayTime(BelriRiaAudioPlayerSDK.getInstance.getProgressOfmSecond() / 1000, audioResource.getPlayLength());

        // Selected state on both icons means "playing"; every other state shows them unselected.
        if ( BelriRiaAudioPlayerSDK.getInstance.getState() == AudioPlayerStateEnum.PLAYING ) {
            playButtonImageView.setSelected(true);
            playLightImageView.setSelected(true);
        }
        else {
            playButtonImageView.setSelected(false);
            playLightImageView.setSelected(false);
        }

    }

    private void setClickListener() {

        playButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From IDLE nothing is loaded yet, so the shown track is started; otherwise the
                // SDK toggles between playing and paused.
                if(BelriRiaAudioPlayerSDK.getInstance.getState() == AudioPlayerStateEnum.IDLE) {
                    BelriRiaAudioPlayerSDK.getInstance.play(audioResource);
                }
                else {
                    BelriRiaAudioPlayerSDK.getInstance.resumeOrPausePlay();
                }
            }
        });

        playModeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPlayMode();
            }
        });

        jumpToOriginalActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same double-tap guard as the back button, so the source screen is not opened
                // twice.
                if (FastDoubleClickTestTools.isFastDoubleClick())
                    return;

                if(audioResource != null){
                    audioResource.gotoAudioSourceActivity(AudioPlayerActivity.this);
                }

            }
        });

    }

    /**
     * Toggles ONCE and LOOP, e.g. ONCE becomes LOOP with a "单曲循环" toast, then saves the new value
     * and updates the icon level.
     */
    private void switchPlayMode() {

        AudioPlayerModeEnum mode = AudioPlayerModeEnum.valueOf(BelriRiaAudioPlayerSDK.getInstance.getPlayerLoopMode());
        String toastContent = "";

        switch (mode) {
            case ONCE:
                mode = AudioPlayerModeEnum.LOOP;
                toastContent = "单曲循环";
                Toast.makeText(this, toastContent, Toast.LENGTH_SHORT).show();
                break;
            case LOOP:
                mode = AudioPlayerModeEnum.ONCE;
                toastContent = "不循环";
                Toast.makeText(this, toastContent, Toast.LENGTH_SHORT).show();
                break;
            // Any other mode shows no toast and is saved back unchanged.
            default:
                break;
        }

        BelriRiaAudioPlayerSDK.getInstance.savePlayerLoopMode(mode.value());
        playModeImageView.setImageLevel(mode.value());
    }

    /**
     * Receives SDK notifications and routes each type to the matching view update.
     */
    private Observer mediaPlayerObserver = new Observer() {

        @Override
        public void update(Observable o,  Object observerValue ) {

            // The cast expects the SDK to notify with AudioPlayerObserverTypeEnum values only.
            AudioPlayerObserverTypeEnum observerType = (AudioPlayerObserverTypeEnum)observerValue;

            switch( observerType ) {
                case AudioResourceListChange:

                    break;
                case AudioResourceChange:

                    // Rebuilds the views only when the SDK's track differs from the one already
                    // shown.
                    if ( ! BelriRiaAudioPlayerSDK.getInstance.isCurrentAudioResource(audioResource) ) {
                        changeAudioResourceInfo();
                    }

                    break;
                case PlayerStateChange:

                    updateUIForMediaPlayerStateChanged();

                    break;
                case UpdatePlayerProgress:

                    // The label takes whole seconds (integer division drops the remainder) while
                    // the bar takes raw milliseconds.
                    updatePlayTime(BelriRiaAudioPlayerSDK.getInstance.getProgressOfmSecond() / 1000, audioResource.getPlayLength());
                    progressSeekBar.setProgress(BelriRiaAudioPlayerSDK.getInstance.getProgressOfmSecond());

                    break;
                case PlayError:

                    onPlayError();
                    break;

            }

        }
    };


    /**
     * Both arguments are in seconds and are formatted by ToolsForThisProject.getPlayLength as
     * "current / total".
     */
    private void updatePlayTime(int currentTime, int totalTime) {

        playTime.setText(ToolsForThisProject.getPlayLength(currentTime) + " / " + ToolsForThisProject.getPlayLength(totalTime));

    }

    @Override
    protected void onResume() {

        super.onResume();

        // The rotation starts half a second after resuming, and only when the SDK reports PLAYING.
        if ( BelriRiaAudioPlayerSDK.getInstance.getState() == AudioPlayerStateEnum.PLAYING ) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeCoverImageAnimation();
                }
            }, 500);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();


        DebugLog.d(TAG, "onStop");
        // Stops the cover spinning while the screen is not visible; onResume or a PLAYING
        // notification resumes it.
        pauseCoverImageAnimation();

    }

    /**
     * Shows the failure toast, switches both icons to "not playing" and discards the rotation, so
     * the next play starts it from scratch.
     */
    public void onPlayError() {

        Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();

        playButtonImageView.setSelected(false);
        playLightImageView.setSelected(false);

        releaseCoverImageAnimation();
    }

    /**
     * Maps the SDK's state onto the icons and the rotation: IDLE resets everything, PLAYING spins,
     * PAUSE freezes, PREPARING leaves the views as they are.
     */
    private void updateUIForMediaPlayerStateChanged() {

        AudioPlayerStateEnum state = BelriRiaAudioPlayerSDK.getInstance.getState();

        switch (state) {

            case IDLE:
                DebugLog.d(TAG, "state = IDLE");
                playButtonImageView.setSelected(false);
                playLightImageView.setSelected(false);

                releaseCoverImageAnimation();

                // Idle means no position, so the label shows 0 against the full length and the bar
                // returns to the start.
                updatePlayTime(0, audioResource.getPlayLength());
                progressSeekBar.setProgress(0);

                break;
            case PREPARING:

                break;
            case PLAYING:
                DebugLog.d(TAG, "state = PLAYING");
                playButtonImageView.setSelected(true);
                playLightImageView.setSelected(true);

                resumeCoverImageAnimation();

                break;

            case PAUSE:
                DebugLog.d(TAG, "state = PAUSE");

                playButtonImageView.setSelected(false);
                playLightImageView.setSelected(false);

                pauseCoverImageAnimation();

                break;

        }

    }

    /**
     * The first call builds and starts the rotation on the cover; later calls resume the one
     * already attached.
     */
    private void resumeCoverImageAnimation() {

        DebugLog.e(TAG, "resumeCoverImageAnimation");
        if (rotateAnimation == null) {

            rotateAnimation = new PausableRotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setFillAfter(true);
            // One full 0 to 360 degree turn every 11 seconds at constant speed around the view
            // centre, repeating without end.
            rotateAnimation.setDuration(11000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);

            audioCoverImageView.startAnimation(rotateAnimation);

        } else {
            rotateAnimation.resume();
        }

    }

    private void pauseCoverImageAnimation() {

        DebugLog.e(TAG, "pauseCoverImageAnimation");
        // Nothing to pause before the first resume or after a release.
        if (rotateAnimation == null) {
            return;
        }
        rotateAnimation.pause();

    }

    private void releaseCoverImageAnimation() {

        DebugLog.e(TAG, "releaseCoverImageAnimation");

        if (rotateAnimation == null) {
            return;
        }

        // Resumes before cancelling, then clears the field so the next resumeCoverImageAnimation
        // creates and starts a new rotation.
        rotateAnimation.resume();
        rotateAnimation.cancel();
        rotateAnimation = null;

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Drops a pending delayed rotation start so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        releaseCoverImageAnimation();

        BelriRiaAudioPlayerSDK.getInstance.delMediaPlayerObservable(mediaPlayerObserver);
    }

}
