/*
 * Enum singleton that starts the TIM SDK, forwards forced-offline and expired-signature events to
 * the caller's status listener, and passes each incoming online message to a replaceable receive
 * listener. The receive listener and the reminder sounds are plain setters and may be set before
 * or after init.
 */
package cn.belriria.lvbim;

import android.content.Context;
import android.net.Uri;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMUserStatusListener;

import java.util.List;

import cn.belriria.lvbim.im.IMOnlineMessageReceiveListener;

/**
 * 直播/IM SDK (腾讯 TIM).
 */
public enum BelriRiaLVBIMSDK {

    getInstance;

    private IMOnlineMessageReceiveListener onlineMessageReceiveListener;
    private Uri c2cMsgRemindSound;
    private Uri groupMsgRemindSound;
    /**
     * Guards addMessageListener. It is never reset, so it stays true for the life of the process.
     */
    private boolean isMessageListenerAdded;

    /**
     * @param liveServerUrl 直播server接口根url
     * @param imId          当前im服务的初始化ID
     * @param imAccountType IM的账号类型
     * @param userInfo      宿主App当前登录用户的信息
     *                      (IM 登录用到这些参数; 尚无 IM 页面登录, 这里只接收在线消息和用户状态)
     */
    public void init(Context context, String appName, String mainUrl, String liveServerUrl, String imId, String imAccountType,
                     IUserInfo userInfo, final IMUserStatusListener userStatusListener) {
        TIMManager.getInstance().init(context);
        // Set on every init call, so a later init replaces the status listener. userStatusListener
        // must not be null, or the first event throws.
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                userStatusListener.onForceOffline();
            }

            @Override
            public void onUserSigExpired() {
                userStatusListener.onUserSigExpired();
            }
        });
        // 消息监听只注册一次: 同一进程中再次 init 时 (App 再次启动) 不再添加, 否则每条消息提醒多次
        if (isMessageListenerAdded) {
            return;
        }
        isMessageListenerAdded = true;
        // The listener field is read on each delivery, so setOnlineMessageReceiveListener can be
        // called later, or with null to stop forwarding.
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                // Messages that arrive while no receive listener is set are dropped, not queued.
                if (onlineMessageReceiveListener != null) {
                    for (TIMMessage msg : msgs) {
                        onlineMessageReceiveListener.onReceiveMessage(msg);
                    }
                }
                return false;
            }
        });
    }

    public void setOnlineMessageReceiveListener(IMOnlineMessageReceiveListener onlineMessageReceiveListener) {
        this.onlineMessageReceiveListener = onlineMessageReceiveListener;
    }

    /** C2C文本消息提醒音 */
    public void setC2cMsgRemindSound(Uri c2cMsgRemindSound) {
        this.c2cMsgRemindSound = c2cMsgRemindSound;
    }

    /** 群组文本消息提醒音 */
    public void setGroupMsgRemindSound(Uri groupMsgRemindSound) {
        this.groupMsgRemindSound = groupMsgRemindSound;
    }
}
