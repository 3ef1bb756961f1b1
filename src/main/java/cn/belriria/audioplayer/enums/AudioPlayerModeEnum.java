/*
 * Loop modes that decide what happens when a track finishes, stored as ints. valueOf(int) maps any
 * unknown int, for example 7, to ONCE.
 */
package cn.belriria.audioplayer.enums;

public enum AudioPlayerModeEnum {

    ONCE(0),
    LOOP(1),
    ;

    private int value;

    private AudioPlayerModeEnum(int value){
        this.value = value;
    }

    public static AudioPlayerModeEnum valueOf(int value){
        for (AudioPlayerModeEnum apme : values()){
            if (apme.value == value){
                return apme;
            }
        }

        return ONCE;
    }

    public int value(){
        return value;
    }

}
