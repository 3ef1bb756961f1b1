/*
 * Playback contract implemented both by AudioPlayerService and by the SDK singleton, which
 * forwards each call to the bound service. Observers registered here receive an
 * AudioPlayerObserverTypeEnum as their update data.
 */
package cn.belriria.audioplayer.interfaces;

import cn.belriria.audioplayer.enums.AudioPlayerStateEnum;
import cn.belriria.audioplayer.model.AudioPlayerResource;

import java.util.Observer;

public interface IAudioPlayerService {

    void addMediaPlayerObservable(Observer observer);

    void delMediaPlayerObservable(Observer observer);

    boolean isCurrentAudioResource(AudioPlayerResource audioPlayerResource);

    AudioPlayerResource getCurrentAudioResource();

    void stopPlayer();

    /**
     * 获取当前进度 ， 单位 ：毫秒
     * @return
     */
    int getProgressOfmSecond();

    /**
     * 获取当前进度百分比
     * @return
     */
    float getProgressOfPercent();

    /**
     * 播放音乐
     * @param audioResource
     */
    public void play(AudioPlayerResource audioResource);

    /**
     * Toggles between playing and paused. In the service it ignores a player that is still
     * preparing, and it restarts the current resource when the player is neither playing nor
     * paused.
     */
    void resumeOrPausePlay() ;

    /**
     * 停止服务
     */
    void stopService();

    /**
     * 设置播放位置
     * @param msec
     */
    void seekTo(int msec);

    /**
     * 获取播放状态
     * @return
     */
    AudioPlayerStateEnum getState();

}
