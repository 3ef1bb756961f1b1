/*
 * Called once for each message in an incoming batch, with one message at a time.
 */
package cn.belriria.lvbim.im;

import com.tencent.TIMMessage;

/**
 * 在线时收到 IM 消息.
 */
public interface IMOnlineMessageReceiveListener {
    void onReceiveMessage(TIMMessage timMessage);
}
