/*
 * Kinds of event that AudioPlayerService passes as the data argument to its observers.
 * valueOf(int) turns any unknown int, such as 9, into PlayError.
 */
package cn.belriria.audioplayer.enums;

public enum AudioPlayerObserverTypeEnum {

    PlayError(0),
    AudioResourceChange(1),
    AudioResourceListChange(2),
    PlayerStateChange(3),
    /**
     * Sent every 100 ms while the player state is PLAYING.
     */
    UpdatePlayerProgress(4),

    ;

    private int value;

    private AudioPlayerObserverTypeEnum(int value){
        this.value = value;
    }

    public static AudioPlayerObserverTypeEnum valueOf(int value){
        for (AudioPlayerObserverTypeEnum apote : values()){
            if (apote.value == value){
                return apote;
            }
        }

        return PlayError;
    }

    public int value(){
        return value;
    }

}
