/*
 * Plays bundled raw resources through one MediaPlayer built with MediaPlayer.create. It records
 * which resource id is loaded and whether it is playing or paused. Every start releases the
 * previous player first, and completion releases the player too.
 */
package core_lib.project_module;

import android.media.MediaPlayer;

import cn.belriria.core.utils.ApplicationSingleton;

/**
 * 播放App自带的短音频 (res/raw), 同一时间只播放一个.
 */
public enum SimpleAudioManageSingleton {

    getInstance;

    public enum AudioPlayerState {
        IDLE, PLAYING, PAUSE
    }

    /**
     * 播放状态变化的监听
     */
    public interface OnAudioPlayStateChangeListener {
        void stateChangeListener(AudioPlayerState state);
    }

    private MediaPlayer mediaPlayer;

    /**
     * Set back to 0 whenever the player is released.
     */
    private int currentRawResId;

    private AudioPlayerState state = AudioPlayerState.IDLE;

    /**
     * 从头播放 rawResId (正在播放的音频被停止).
     */
    public synchronized void start(int rawResId) {
        reset();
        try {
            // create prepares synchronously and returns null on failure; setOnCompletionListener
            // then throws, and the catch resets to IDLE.
            mediaPlayer = MediaPlayer.create(ApplicationSingleton.getInstance.getApplication(), rawResId);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    reset();
                }
            });
            mediaPlayer.start();
            // The id and state are recorded only after start succeeds, so a failed start leaves
            // nothing loaded.
            currentRawResId = rawResId;
            state = AudioPlayerState.PLAYING;
        } catch (Exception e) {
            e.printStackTrace();
            reset();
        }
    }

    /**
     * 开始 / 暂停: 正在处理的是 rawResId 时暂停或继续, 否则从头播放 rawResId.
     */
    public synchronized void switchPlay(int rawResId) {
        // A different id always restarts from the beginning, even while another sound is paused.
        if (state == AudioPlayerState.IDLE || currentRawResId != rawResId) {
            start(rawResId);
        } else if (state == AudioPlayerState.PLAYING) {
            mediaPlayer.pause();
            state = AudioPlayerState.PAUSE;
        } else {
            mediaPlayer.start();
            state = AudioPlayerState.PLAYING;
        }
    }

    public synchronized void reset() {
        state = AudioPlayerState.IDLE;
        currentRawResId = 0;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
