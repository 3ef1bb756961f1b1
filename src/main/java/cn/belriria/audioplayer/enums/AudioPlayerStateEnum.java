/*
 * Player states with int codes. valueOf(int) returns IDLE for any code outside 0 to 3, and the
 * service moves between these states through setState.
 */
package cn.belriria.audioplayer.enums;

/**
 * 音乐播放状态
 */

public enum AudioPlayerStateEnum {

    IDLE(0), // 空闲
    PREPARING(1), // 准备播放
    PLAYING(2), // 播放中
    PAUSE(3), // 暂停中
    ;

    private int value;

    private AudioPlayerStateEnum(int value){
        this.value = value;
    }

    public static AudioPlayerStateEnum valueOf(int value){
        for (AudioPlayerStateEnum apse : values()){
            if (apse.value == value){
                return apse;
            }
        }

        return IDLE;
    }

    public int value(){
        return value;
    }

}
