/*
 * Runs a self-rescheduling task on the main looper that sends a heartbeat request whenever the
 * previous one has finished. It also keeps an online flag that sends a local broadcast when the
 * flag changes. init must supply a Context before setHztOnline can broadcast; the heartbeat loop
 * does not use it.
 */
package core_lib.project_module;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;

import core_lib.domainbean_model.Heartbeat.HeartbeatNetRequestBean;
import core_lib.domainbean_model.Heartbeat.HeartbeatNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 心跳管理: 启动后每 HEARTBEAT_INTERVAL 毫秒向服务器发一次心跳; 同时保存明星 (HZT) 的在线状态.
 */
public enum HeartbeatManageSingleton {

    getInstance;

    /** 心跳间隔 */
    public static final long HEARTBEAT_INTERVAL = 60 * 1000;

    private Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts as a NetRequestHandleNilObject rather than null, so the first run can call isIdle.
     */
    private INetRequestHandle netRequestHandleForHeartbeat = new NetRequestHandleNilObject();

    private boolean isHztOnline;

    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            // A heartbeat still on its way is not sent twice.
            if (netRequestHandleForHeartbeat.isIdle()) {
                netRequestHandleForHeartbeat = AppNetworkEngineSingleton.getInstance.requestDomainBean(new HeartbeatNetRequestBean(null, null),
                        new IRespondBeanAsyncResponseListener<HeartbeatNetRespondBean>() {
                        });
            }
            // The task reschedules itself whether or not a request was sent, so the loop keeps its
            // spacing even while a heartbeat is pending.
            handler.postDelayed(this, HEARTBEAT_INTERVAL);
        }
    };

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 开始心跳 (马上发第一次). 再次调用时重新计时.
     */
    public void startHeartbeat() {
        // Removing the pending run first keeps a second call from running two loops at once.
        handler.removeCallbacks(heartbeatRunnable);
        handler.post(heartbeatRunnable);
    }

    public boolean isHztOnline() {
        return isHztOnline;
    }

    /**
     * 明星的在线状态变化时发本地广播 HztOnlineStatusChange.
     */
    public void setHztOnline(boolean isHztOnline) {
        // An equal value returns without broadcasting, so repeated reports of the same status send
        // nothing.
        if (this.isHztOnline != isHztOnline) {
            this.isHztOnline = isHztOnline;
            // Receivers must register for the name of the enum constant as the action string.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(GlobalConstant.LocalBroadcastAction.HztOnlineStatusChange.name()));
        }
    }
}
