/*
 * Plays one streamed audio element at a time through a single MediaPlayer. Every state change,
 * plus a tick every 100 ms while playing, goes to java.util.Observable observers with the state as
 * the argument. start either resumes the current element or builds a new player; initAudio
 * prepares it asynchronously, and the prepared callback begins playback. Completion returns to
 * IDLE but keeps the player so it can replay, while reset or an error releases everything. Public
 * control methods synchronize on the singleton, and the volatile state lets getState see writes
 * made on other threads.
 */
package core_lib.project_module;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.belriria.core.utils.DebugLog;

import core_lib.domainbean_model.NewPostsList.RichMediaElement.AVElement;

import java.util.Observable;

/**
 * Observers register with addObserver; nothing is sent unless setChanged runs first, which
 * setState and the tick runnable both do.
 */
public class NewAudioPostsPlaying extends Observable {

    /**
     * START_PLAY is only a one-time notification; the stored state moves straight on to PLAYING.
     */
    public enum AudioPlayerState {
        IDLE, PREPARING, START_PLAY, PLAYING, PAUSE
    }

    /**
     * The singleton is created eagerly, and the private constructor keeps any second instance from
     * being made.
     */
    private static final NewAudioPostsPlaying singleton = new NewAudioPostsPlaying();

    public static NewAudioPostsPlaying getInstance(){
        return singleton;
    }

    private NewAudioPostsPlaying(){}

    /**
     * Null before the first start and after reset; still held after playback completes.
     */
    private MediaPlayer mediaPlayer;

    private volatile AudioPlayerState state = AudioPlayerState.IDLE;

    /**
     * Bound to the main looper, so progress ticks are delivered to observers on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The element being prepared, played or paused; reset sets it to null.
     */
    private AVElement currentHandlingPosts;

    private Runnable timerRunnableForGetPlayingProgress = new Runnable() {
        @Override
        public void run() {
            setChanged();
            notifyObservers(getState());
            // Re-posts itself every 100 ms, so while playing, observers get the current state
            // about ten times a second. Only stopGetPlayingProgressTimer ends the loop.
            handler.postDelayed(this, 100L);
        }
    };

    private void startGetPlayingProgressTimer(){
        // The first tick comes 100 ms after playback starts, not immediately.
        handler.postDelayed(timerRunnableForGetPlayingProgress, 100L);
    }

    private void stopGetPlayingProgressTimer(){
        // Cancelling the pending tick also ends the self-reposting loop.
        handler.removeCallbacks(timerRunnableForGetPlayingProgress);
    }

    public synchronized void start(AVElement audioPosts){
        // Rejects a null audio element or an empty media URL. It only logs; state is untouched.
        if(audioPosts == null || TextUtils.isEmpty(audioPosts.getMediaUrl())){
            DebugLog.e("TAG", "入参 audioPosts 非法.");
            return;
        }

        // The same audio (by equals) resumes only from IDLE or PAUSE. PREPARING and PLAYING are
        // ignored, so repeated calls don't restart the audio. Any other posts releases the current
        // player and prepares a new one.
        if(isHandlingThisPosts(audioPosts)){
            switch (getState()){
                case IDLE:
                    startAudioPlaying();
                    break;
                case PREPARING:
                    break;
                case PLAYING:
                    break;
                case PAUSE:
                    startAudioPlaying();
                    break;
            }
        }
        else{
            initAudio(audioPosts);
        }
    }

    /**
     * Only PLAYING is paused; a pause during PREPARING doesn't stop the prepared callback from
     * starting playback.
     */
    public synchronized void pause(){
        switch (getState()){
            case IDLE:
                break;
            case PREPARING:
                break;
            case PLAYING:
                pauseAudioPlaying();
                break;
            case PAUSE:
                break;
        }
    }

    public synchronized void reset(){
        // The state is set first, so observers hear IDLE before the player is released.
        setState(AudioPlayerState.IDLE);
        // Clearing the posts makes the next start, even with the same posts, go through initAudio.
        currentHandlingPosts = null;

        stopGetPlayingProgressTimer();

        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setState(AudioPlayerState state){
        // Observable sends nothing unless setChanged precedes notifyObservers.
        this.state = state;
        setChanged();
        notifyObservers(state);
    }

    public AudioPlayerState getState(){
        return this.state;
    }

    public AVElement getAudioElement(){
        return currentHandlingPosts;
    }

    public boolean isHandlingThisPosts(AVElement audioPosts){
        if(currentHandlingPosts == null){
            return false;
        }
        // Uses AVElement's equals, so a distinct object equal to the current one counts as the
        // same audio.
        return currentHandlingPosts.equals(audioPosts);
    }

    // 获取播放进度
    public float getProgress(){
        // Reads the player directly, so unlike getProgressOfSecond this must be called only while
        // a player exists.
        int currentPosition = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();

        // A negative position or a non-positive duration returns 0.
        if (currentPosition < 0 || duration <= 0) {
            return 0f;
        }

        // Progress is computed in integer thousandths: a position of 45000 and a duration of
        // 120000 give 375, returned as 0.375.
        int progress = (currentPosition * 1000 / duration);
        float rate = (float) progress / 1000;

        return rate;
    }

    // 已播放的秒数
    public int getProgressOfSecond(){
        // Integer division truncates, so 45900 ms gives 45.
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition() / 1000;
    }

    private void initAudio(AVElement audioPosts) {
        try {
            // Any earlier player is released first, so at most one MediaPlayer is held.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();

            mediaPlayer.setDataSource(audioPosts.getMediaUrl());

            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts playback as soon as the stream is ready.
                    startAudioPlaying();
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // reset releases this player and clears the current element, so the next start
                    // with the same element prepares afresh.
                    reset();
                    // Returning true marks the error as handled, so the completion listener is not
                    // called afterwards.
                    return true;
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player and the current posts are kept, so start with the same posts
                    // plays again from IDLE.
                    setState(AudioPlayerState.IDLE);
                    stopGetPlayingProgressTimer();
                }
            });

            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                }

            });

            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });

            // Set only after setup succeeds; on an exception reset clears it.
            currentHandlingPosts = audioPosts;

            // Observers hear PREPARING only if none of the setup calls threw.
            setState(AudioPlayerState.PREPARING);
        } catch (Exception e) {
            // Any setup failure, such as setDataSource throwing on a bad URL, releases the player
            // and reports IDLE.
            e.printStackTrace();
            reset();
        }
    }

    private synchronized void startAudioPlaying(){
        try {
            mediaPlayer.start();

            // Observers see START_PLAY once; the progress ticks that follow report PLAYING.
            setState(AudioPlayerState.START_PLAY);
            state = AudioPlayerState.PLAYING;

            startGetPlayingProgressTimer();
        }catch(Exception e){
            e.printStackTrace();
            reset();
        }
    }

    private synchronized void pauseAudioPlaying(){
        try {
            mediaPlayer.pause();

            // Ticks stop on pause, so observers get PAUSE and then nothing until playback resumes.
            setState(AudioPlayerState.PAUSE);

            stopGetPlayingProgressTimer();
        }catch(Exception e){
            e.printStackTrace();
            reset();
        }
    }

    // 开始 / 暂停
    public void switchPlay() {
        // Toggles without an element: PLAYING pauses, PAUSE resumes, PREPARING is ignored, and
        // IDLE replays only when a completed player is still held; after reset, IDLE does nothing.
        switch (getState()){
            case IDLE:
                // Played to the end: the player is kept, so it plays again.
                if(mediaPlayer != null){
                    startAudioPlaying();
                }
                break;
            case PREPARING:
                break;
            case PLAYING:
                pauseAudioPlaying();
                break;
            case PAUSE:
                startAudioPlaying();
                break;
        }
    }

}
