/*
 * Intent action that makes AudioPlayerService toggle between playing and paused.
 */
package cn.belriria.audioplayer.constants;

public class AudioPlayerActions {

    public static final String ACTION_MEDIA_PLAY_PAUSE = "BelriRia.AudioPlayer.ACTION_MEDIA_PLAY_PAUSE";

}
