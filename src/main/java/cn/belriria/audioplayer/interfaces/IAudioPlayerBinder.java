/*
 * Lets a bound client get the IAudioPlayerService behind the binder it receives.
 */
package cn.belriria.audioplayer.interfaces;

public interface IAudioPlayerBinder {

    IAudioPlayerService getService();

}
