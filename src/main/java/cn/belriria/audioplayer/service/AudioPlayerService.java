/*
 * Plays one AudioPlayerResource at a time on a MediaPlayer inside an Android service and reports
 * events to observers of a static Observable. play builds a fresh player and prepares it
 * asynchronously, and the prepared callback then starts it. Starting posts a Handler loop that
 * emits progress every 100 ms while the state stays PLAYING. On completion the service reads the
 * loop mode from the SDK singleton and either replays the track or ends. Clients reach this
 * instance through PlayBinder or through startCommand intents, and every state change that
 * observers should hear about goes through setState.
 */
package cn.belriria.audioplayer.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import cn.belriria.audioplayer.BelriRiaAudioPlayerSDK;
import cn.belriria.audioplayer.constants.AudioPlayerActions;
import cn.belriria.audioplayer.enums.AudioPlayerModeEnum;
import cn.belriria.audioplayer.enums.AudioPlayerObserverTypeEnum;
import cn.belriria.audioplayer.enums.AudioPlayerStateEnum;
import cn.belriria.audioplayer.interfaces.IAudioPlayerBinder;
import cn.belriria.audioplayer.interfaces.IAudioPlayerService;
import cn.belriria.audioplayer.model.AudioPlayerResource;
import cn.belriria.core.utils.DebugLog;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

public class AudioPlayerService extends Service implements AudioManager.OnAudioFocusChangeListener, IAudioPlayerService {

    private final String TAG = getClass().getSimpleName();

    /**
     * Delay in milliseconds between progress notifications.
     */
    private static final int TIME_UPDATE = 100;

    private AudioManager audioManager;
    /**
     * Changed through setState, except for the silent reset to IDLE in play.
     */
    private volatile AudioPlayerStateEnum state; // 播放状态
    /**
     * Created with no Looper argument, so it uses the looper of the thread that constructs the
     * service, and the progress runnable runs there.
     */
    private Handler handler = new Handler();
    private MediaPlayer mediaPlayer;
    private AudioPlayerResource audioResource; // 当前播放音频对象

    @Override
    public void addMediaPlayerObservable(Observer observer) {
        mediaPlayerObservable.addObserver(observer);
    }

    @Override
    public void delMediaPlayerObservable(Observer observer) {
        mediaPlayerObservable.deleteObserver(observer);
    }

    /**
     * Marks itself changed before each notify, so every call reaches the observers;
     * java.util.Observable otherwise skips notifying unless setChanged was called.
     */
    private static class MediaPlayerObservable extends Observable{
        @Override
        public void notifyObservers(Object data) {
            super.setChanged();
            super.notifyObservers(data);
        }
    }

    // 播放器状态改变时 通知对象
    private static MediaPlayerObservable mediaPlayerObservable = new MediaPlayerObservable();

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    /**
     * Starts the service, creating it if needed, with the given action; onStartCommand handles the
     * action on the service side.
     */
    public static void startCommand(Context context , String action){
        Intent intent = new Intent(context, AudioPlayerService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start from SDK init carries no action and simply returns; only
        // ACTION_MEDIA_PLAY_PAUSE is acted on.
        if (intent != null && intent.getAction() != null){
            String action = intent.getAction() ;
            switch (action){
                case AudioPlayerActions.ACTION_MEDIA_PLAY_PAUSE: // 暂停或恢复
                    resumeOrPausePlay();
                    break ;
            }
        }

        return START_NOT_STICKY; // 服务被杀死后 不重启
    }

    /**
     * 下一曲
     */
    private void next() {
        // The mode comes from SharedPreferences through the SDK singleton. A stored 1 gives LOOP,
        // and any other value, including the default 0, gives ONCE.
        AudioPlayerModeEnum apme = AudioPlayerModeEnum.valueOf(BelriRiaAudioPlayerSDK.getInstance.getPlayerLoopMode());
        switch (apme){
            case ONCE:
                playEnd();
                break;
            case LOOP: // 单曲循环
                play(audioResource);
                break;
            // With only ONCE and LOOP defined, this branch is not reached.
            default: // 播放结束
                playEnd();
        }
    }

    @Override
    public synchronized void play(AudioPlayerResource audioResource) {

        // A null input leaves both the player and the current resource untouched.
        if (audioResource == null){
            DebugLog.e(TAG, "入参 audioResource 为空");
            return ;
        }

        // Stored before preparing, so resumeOrPausePlay can replay it after an error or after the
        // track ends.
        this.audioResource = audioResource;

        try {

            // Every call builds a new MediaPlayer; the old one is released here first.
            if (mediaPlayer != null){
                mediaPlayer.release();
                mediaPlayer = null ;
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            // Set directly, without notifying observers; PREPARING is announced below.
            state = AudioPlayerStateEnum.IDLE;
            DebugLog.e(TAG , "音频地址 = " + audioResource.getMediaUrl());
            mediaPlayer.setDataSource(audioResource.getMediaUrl());
            // Preparation runs in the background and ends in either the OnPrepared or the OnError
            // listener.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts playback only while the state is still PREPARING, so a player whose
                    // error handler has already set IDLE does not start.
                    if (state == AudioPlayerStateEnum.PREPARING){
                        startAudioPlaying();
                    }
                }
            });

            // 音频资源改变
            mediaPlayerObservable.notifyObservers(AudioPlayerObserverTypeEnum.AudioResourceChange);

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    DebugLog.e(TAG, "onError , 播放失败");
                    mediaPlayerObservable.notifyObservers(AudioPlayerObserverTypeEnum.PlayError);
                    releasePlayer();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener, and next is skipped.
                    return true;
                }
            });

            // Observers see AudioResourceChange first and then PlayerStateChange for PREPARING.
            setState(AudioPlayerStateEnum.PREPARING);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    DebugLog.d(TAG, "onCompletion");
                    // At the end of the track, the stored loop mode decides between replaying and
                    // stopping.
                    next();
                }
            });
        } catch (IOException e) {
            // setDataSource can throw for an unreadable source; observers then get PlayError, and
            // releasePlayer moves the state to IDLE.
            e.printStackTrace();
            DebugLog.e(TAG, "IOException , 播放失败");
            mediaPlayerObservable.notifyObservers(AudioPlayerObserverTypeEnum.PlayError);
            releasePlayer();
        }

    }

    // 释放播放器
    private synchronized void releasePlayer(){
        // Keeps the released player referenced, so getState reports IDLE afterwards instead of
        // null; a later play replaces that player.
        try {
            if (mediaPlayer != null){
                mediaPlayer.release();
                setState(AudioPlayerStateEnum.IDLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.e(TAG, "releasePlayer()  Exception ");
            mediaPlayerObservable.notifyObservers(AudioPlayerObserverTypeEnum.PlayError);
            releasePlayer();
        }
    }

    @Override
    public AudioPlayerStateEnum getState() {
        // Null while no player exists, for example before the first play or after stopPlayer, even
        // though state keeps its last value.
        if (mediaPlayer == null)return null;
        return state;
    }

    /**
     * True only when a player exists and is PLAYING or PAUSE, the only states in which position
     * and duration are read.
     */
    private boolean isPlayerActive(){

        if (mediaPlayer == null)return false;

        if(state == AudioPlayerStateEnum.PLAYING){
            return true ;
        }

        if(state == AudioPlayerStateEnum.PAUSE){
            return true ;
        }

        return false;
    }

    /**
     * 获取当前进度百分比
     * @return
     */
    @Override
    public float getProgressOfPercent(){

        if (mediaPlayer == null)return 0f;

        // 播放对象为空
        if (audioResource == null)return 0f;

        // 播放器不可用
        if (!isPlayerActive())return 0f;

        // getDuration gives -1 when no duration is available, so 0 is returned instead of dividing
        // by it.
        if (mediaPlayer.getDuration() <= 0)return 0f;

        int currentPosition = mediaPlayer.getCurrentPosition() ;
        int duration = mediaPlayer.getDuration() ;

        DebugLog.e(TAG, "currentPosition = " + currentPosition + ", duration = " + duration);

        if(currentPosition < 0)return 0f;
        if(duration < 0)return 0f;

        // Integer division first truncates to a whole percent, and dividing by 100f then gives a
        // fraction from 0 to 1 in steps of 0.01. For example, position 30000 of 120000 gives
        // 3000000 / 120000 = 25, and then 0.25.
        float progress = (float)(currentPosition * 100 / duration) / 100f ;

        return progress;

    }

    /**
     * 获取当前进度 ， 单位 ：毫秒
     * @return
     */
    @Override
    public int getProgressOfmSecond() {

        if (mediaPlayer == null)return 0;

        if (audioResource == null)return 0;

        // Same guards as getProgressOfPercent: the result is 0 unless a player with a known
        // duration is playing or paused.
        if (!isPlayerActive())return 0;

        if (mediaPlayer.getDuration() <= 0)return 0;

        int progress = mediaPlayer.getCurrentPosition() ;

        DebugLog.d(TAG, "progress = " + mediaPlayer.getCurrentPosition());

        return progress ;
    }

    @Override
    public void resumeOrPausePlay() {

        // Ignored while preparing, because the prepared callback will start playback.
        if (isPreparing()){
            return ;
        }

        if (isPlaying()) {
            pauseAudioPlaying();
        } else if (isPausing()) {
            resume();
        } else {
            // When the player is neither playing nor paused, for example IDLE after the track
            // ended or failed, this replays the stored resource from the start. play ignores a
            // null resource, which is the case after stopPlayer.
            play(audioResource);
        }
    }

    /**
     * Called only from the prepared callback and from resume, that is, with a prepared or a paused
     * player.
     */
    private synchronized void startAudioPlaying(){

        try {
            mediaPlayer.start();
            // The runnable checks isPlaying on each run, so the loop it starts ends on its own
            // once the state leaves PLAYING.
            handler.post(updateProgressRunnable);
            setState(AudioPlayerStateEnum.PLAYING);
            // Focus is requested after playback starts; if focus is lost later, onAudioFocusChange
            // pauses playback.
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.e(TAG, "startAudioPlaying() Exception , 播放失败");
            mediaPlayerObservable.notifyObservers(AudioPlayerObserverTypeEnum.PlayError);
            releasePlayer();
        }

    }

    private synchronized void pauseAudioPlaying(){

        DebugLog.e(TAG, "pauseAudioPlaying 暂停 ");

        // Checks both the tracked state and the player itself, so a pause request while preparing
        // or already paused does nothing.
        if (isPlaying()){
            try {
                if (mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                    setState(AudioPlayerStateEnum.PAUSE);
                    audioManager.abandonAudioFocus(this);  // 放弃音频焦点
                    // Stops the progress loop; resume posts it again through startAudioPlaying.
                    handler.removeCallbacks(updateProgressRunnable);
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.e(TAG, "pauseAudioPlaying Exception , 播放失败");
                mediaPlayerObservable.notifyObservers(AudioPlayerObserverTypeEnum.PlayError);
                releasePlayer();
            }
        }
    }

    /**
     * Each call sends PlayerStateChange; every state change passes through here except the silent
     * IDLE in play.
     */
    private void setState(AudioPlayerStateEnum state) {
        this.state = state;
        mediaPlayerObservable.notifyObservers(AudioPlayerObserverTypeEnum.PlayerStateChange);
    }

    /**
     * Notifies, then posts itself again 100 ms later while playing; after the state changes, the
     * next run does nothing and the chain stops.
     */
    private Runnable updateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()){
                DebugLog.d(TAG, "service updateProgressRunnable");
                mediaPlayerObservable.notifyObservers(AudioPlayerObserverTypeEnum.UpdatePlayerProgress); // 更新进度
                handler.postDelayed(this, TIME_UPDATE);
            }
        }
    } ;

    private void resume(){

        // Only a paused player is restarted.
        if (!isPausing()){
            return ;
        }

        startAudioPlaying();
    }

    @Override
    public void seekTo(int msec) {
        // Seeking is limited to a player that is playing or paused; calls in any other state are
        // ignored.
        if (isPlaying() || isPausing()){
            mediaPlayer.seekTo(msec);
        }

    }

    private boolean isPlaying() {
        // This check and the two below all treat a missing player as not being in that state.
        return mediaPlayer != null && state == AudioPlayerStateEnum.PLAYING;
    }

    private boolean isPausing() {
       return mediaPlayer != null && state == AudioPlayerStateEnum.PAUSE;
    }

    private boolean isPreparing(){
        return mediaPlayer != null && state == AudioPlayerStateEnum.PREPARING;
    }

    @Override
    public AudioPlayerResource getCurrentAudioResource() {
        return audioResource;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

        switch (focusChange) {
            // Every kind of loss pauses playback, including transient loss where ducking would be
            // allowed. Gain is ignored, and pausing abandons focus, so playback does not resume by
            // itself.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                // 失去音频焦点时暂停
                pauseAudioPlaying();
                break;
            default:
                break;
        }

    }

    @Override
    public void stopService() {

        // Same body as stopPlayer, followed by stopSelf. Observers get no PlayerStateChange for
        // this release, and getState becomes null.
        if (mediaPlayer != null){
            if(isPlaying()){
                // Pausing first abandons audio focus and stops the progress loop.
                pauseAudioPlaying();
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            audioResource = null ;
            mediaPlayer = null ;
            handler.removeCallbacks(updateProgressRunnable);
        }

        // Stops the started service; Android destroys it once no client remains bound.
        stopSelf();

    }

    @Override
    public void stopPlayer(){

        // Clears both the player and the current resource, so a later resumeOrPausePlay has
        // nothing to replay.
        if (mediaPlayer != null){
            if(isPlaying()){
                pauseAudioPlaying();
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            audioResource = null ;
            mediaPlayer = null ;
            handler.removeCallbacks(updateProgressRunnable);
        }

    }

    /**
     * Used when a ONCE track ends. It releases the player and reports IDLE but keeps
     * audioResource, so resumeOrPausePlay can replay the track.
     */
    private void playEnd(){

        if (mediaPlayer != null){
            mediaPlayer.release();
            setState(AudioPlayerStateEnum.IDLE);
            handler.removeCallbacks(updateProgressRunnable);
        }

    }

    @Override
    public boolean isCurrentAudioResource(AudioPlayerResource audioPlayerResource) {
        // Compares through AudioPlayerResource.equals, that is, by id and concrete class; returns
        // false when nothing is loaded.
        return audioResource != null && audioResource.equals(audioPlayerResource);
    }

    @Override
    public void onDestroy() {
        stopPlayer();
        // Focus is dropped here explicitly because stopPlayer abandons it only when it has to
        // pause a playing track.
        audioManager.abandonAudioFocus(this);
        super.onDestroy();
    }

    /**
     * Local binder that hands out the service object itself; the SDK casts it to
     * IAudioPlayerBinder in onServiceConnected.
     */
    public class PlayBinder extends Binder implements IAudioPlayerBinder {

        @Override
        public IAudioPlayerService getService() {
            return AudioPlayerService.this;
        }
    }

}
