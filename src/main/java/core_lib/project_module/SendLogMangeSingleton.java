package core_lib.project_module;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import core_lib.domainbean_model.SendLog.SendLogNetRequestBean;
import core_lib.domainbean_model.SendLog.SendLogNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import sybelia.net_layer.INetRequestHandle;
import sybelia.net_layer.NetRequestHandleNilObject;

import utils.DebugLog;

/**
 * 发送日志管理
 */

public enum  SendLogMangeSingleton {

    getInstance;

    private final String TAG = getClass().getSimpleName();

    private final Queue<GlobalConstant.LogEnum> waitingQueue = new ConcurrentLinkedQueue<GlobalConstant.LogEnum>();

    public void init() {

    }

    public void sendLog(GlobalConstant.LogEnum eventTypeEnum) {
        waitingQueue.offer(eventTypeEnum);

        handler.sendEmptyMessage(0);
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (netRequestHandleForSendLog.isIdle()) {
                GlobalConstant.LogEnum logEnum = waitingQueue.peek();
                if (logEnum != null) {
                    requestReport(logEnum);
                }
            }
        }
    };

    private INetRequestHandle netRequestHandleForSendLog = new NetRequestHandleNilObject();

    private void requestReport(final GlobalConstant.LogEnum logEnum) {
        SendLogNetRequestBean netRequestBean = new SendLogNetRequestBean(logEnum);
        netRequestHandleForSendLog = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<SendLogNetRespondBean>() {
            @Override
            public void onSuccess(SendLogNetRespondBean netRespondBean) {
                waitingQueue.poll();
                DebugLog.e(TAG, "发送日志 " + logEnum.getDescription() + " 成功!");
            }

            @Override
            public void onEnd() {
                handler.sendEmptyMessageDelayed(0, 30 * 1000);
            }
        });
    }

}
