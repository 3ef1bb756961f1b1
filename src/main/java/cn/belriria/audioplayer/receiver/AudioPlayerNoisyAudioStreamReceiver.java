/*
 * Turns any broadcast it receives, whatever its action, into a play/pause toggle. The toggle is
 * sent to AudioPlayerService through startCommand and handled in onStartCommand.
 */
package cn.belriria.audioplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.belriria.audioplayer.constants.AudioPlayerActions;
import cn.belriria.audioplayer.service.AudioPlayerService;

/**
 * 耳机检测广播接收器
 */
public class AudioPlayerNoisyAudioStreamReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AudioPlayerService.startCommand(context, AudioPlayerActions.ACTION_MEDIA_PLAY_PAUSE); // 恢复或暂停播放
    }

}
