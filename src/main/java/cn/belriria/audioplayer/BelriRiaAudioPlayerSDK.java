/*
 * Exposes the audio player to the app as one enum singleton that starts and binds
 * AudioPlayerService and forwards every IAudioPlayerService call to it. init must run first: it
 * starts the service and binds it, and the service reference arrives later in onServiceConnected.
 * Until then each forwarded call does nothing or returns null, false or 0. destroy tears this down
 * and clears the reference so that init can bind again. The loop mode lives in the default
 * SharedPreferences, and the service reads it through this singleton when a track completes.
 */
package cn.belriria.audioplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import cn.belriria.audioplayer.enums.AudioPlayerStateEnum;
import cn.belriria.audioplayer.interfaces.IAudioPlayerBinder;
import cn.belriria.audioplayer.interfaces.IAudioPlayerService;
import cn.belriria.audioplayer.model.AudioPlayerResource;
import cn.belriria.audioplayer.service.AudioPlayerService;
import cn.belriria.core.utils.DebugLog;

import java.util.Observer;

public enum BelriRiaAudioPlayerSDK implements IAudioPlayerService {

    /**
     * The single constant is the instance, so callers write BelriRiaAudioPlayerSDK.getInstance.
     */
    getInstance;

    private final String TAG = getClass().getSimpleName();

    /**
     * SharedPreferences key for the loop mode, stored as an int that matches the
     * AudioPlayerModeEnum values.
     */
    private static final String PLAY_MODE = "BelriRia_audioPlayer_playMode" ;

    private Context context;

    /**
     * Null until onServiceConnected fires and again after destroy; every forwarding method checks
     * it first.
     */
    private IAudioPlayerService playService;

    private Intent intent ;

    private PlayServiceConnection serviceConnection;

    private class PlayServiceConnection implements ServiceConnection{

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds for the PlayBinder that the service returns from onBind, which hands
            // back the service object itself.
            playService = ((IAudioPlayerBinder) service).getService();
            DebugLog.e(TAG, "绑定音乐播放服务成功");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugLog.e(TAG, "解除音乐播放服务成功");
        }
    }

    /**
     * Does nothing once the service is connected. Starting the service as well as binding it keeps
     * the service running on its own, apart from the binding, until stopService stops it.
     */
    public synchronized void init(Context context){
        if (playService == null){
            this.context = context;
            intent = new Intent(context, AudioPlayerService.class);
            context.startService(intent);
            serviceConnection = new PlayServiceConnection();
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void addMediaPlayerObservable(Observer observer) {
        if (playService == null) return;
        playService.addMediaPlayerObservable(observer);
    }

    @Override
    public void delMediaPlayerObservable(Observer observer) {
        if (playService == null) return;
        playService.delMediaPlayerObservable(observer);
    }

    @Override
    public boolean isCurrentAudioResource(AudioPlayerResource audioPlayerResource) {
        if (playService == null) return false;
        return playService.isCurrentAudioResource(audioPlayerResource);
    }

    @Override
    public AudioPlayerResource getCurrentAudioResource() {
        if (playService == null) return null;
        return playService.getCurrentAudioResource();
    }

    @Override
    public void stopPlayer() {
        if (playService == null) return;
        playService.stopPlayer();
    }

    @Override
    public int getProgressOfmSecond(){
        if (playService == null) return 0;
        return playService.getProgressOfmSecond();
    }

    @Override
    public float getProgressOfPercent() {
        if (playService == null) return 0;
        return playService.getProgressOfPercent();
    }

    @Override
    public void play(AudioPlayerResource audioResource) {
        if (playService == null) return;
        playService.play(audioResource);
    }

    @Override
    public void resumeOrPausePlay() {
        if (playService == null) return;
        playService.resumeOrPausePlay();
    }

    @Override
    public void stopService() {
        if(playService == null) return;
        playService.stopService();
    }

    @Override
    public void seekTo(int msec) {
        if (playService == null) return;
        playService.seekTo(msec);
    }

    @Override
    public AudioPlayerStateEnum getState() {
        if (playService == null) return null;
        return playService.getState();
    }

    /**
     * Order matters here. First the service releases its player and calls stopSelf. Next the
     * reference is cleared, so later calls become no-ops and init can rebind. Only then is the
     * connection unbound and the service stopped from outside.
     */
    public void destroy() {
        if (playService != null){
            stopService();
            playService = null;
        }
        if (serviceConnection != null){
            context.unbindService(serviceConnection);
            serviceConnection = null ;
            context.stopService(intent);
        }
    }

    // 读取播放模式
    public int getPlayerLoopMode(){
        // Gives 0 when nothing is saved, and AudioPlayerModeEnum.valueOf maps 0 to ONCE. It uses
        // the context stored by init, so init must have run first.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return sp.getInt(PLAY_MODE, 0);
    }

    // 保存播放模式
    public void savePlayerLoopMode(int mode){
        // apply writes in the background; the service picks up the new mode the next time a track
        // completes.
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putInt(PLAY_MODE, mode).apply();
    }


}
