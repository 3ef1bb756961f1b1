/*
 * Uploads logs one at a time from a retrying queue. sendLog enqueues a request and posts a message
 * to a main-looper Handler. The handler starts an upload for the queue head only when the previous
 * request handle is idle. On success the head is removed; otherwise the request moves to the tail.
 * Either way the handler is re-posted 30 seconds later, which keeps draining the queue. init must
 * run before the first sendLog so networkEngine is set.
 */
package cn.belriria.core_module;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.belriria.core.sybelia.domain_net_layer.SimpleNetworkEngine;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core_module.domainbean_model.SendLog.SendLogNetRequestBean;
import cn.belriria.core_module.domainbean_model.SendLog.SendLogNetRespondBean;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 发送日志管理
 */

public enum  SendLogMangeSingleton {

    getInstance;

    private final String TAG = getClass().getSimpleName();

    /**
     * A concurrent queue lets sendLog run on any thread while the handler reads it on the main
     * thread.
     */
    private final Queue<SendLogNetRequestBean> waitingQueue = new ConcurrentLinkedQueue<SendLogNetRequestBean>();

    private SimpleNetworkEngine networkEngine;

    public void init(Application application, SimpleNetworkEngine networkEngine) {
        this.networkEngine = networkEngine;
    }

    public void sendLog(SendLogNetRequestBean netRequestBean) {
        waitingQueue.offer(netRequestBean);

        // The message content is ignored; every message just means "try the head now".
        handler.sendEmptyMessage(0);
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // While an upload is in flight, messages are dropped, and the delayed message from
            // onEnd picks up the remaining items.
            if (netRequestHandleForSendLog.isIdle()) {
                // peek rather than poll keeps the item queued until onSuccess removes it.
                SendLogNetRequestBean netRequestBean = waitingQueue.peek();
                if (netRequestBean != null) {
                    requestReport(netRequestBean);
                }
            }
        }
    };

    /**
     * Starts as a nil-object handle rather than null, so handleMessage can call isIdle before any
     * request exists.
     */
    private INetRequestHandle netRequestHandleForSendLog = new NetRequestHandleNilObject();

    private void requestReport(final SendLogNetRequestBean netRequestBean) {
        netRequestHandleForSendLog = networkEngine.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<SendLogNetRespondBean>() {
            private boolean succeeded = false;

            @Override
            public void onSuccess(SendLogNetRespondBean netRespondBean) {
                succeeded = true;
                // Only the head is ever sent and sends never overlap, so the head is this request.
                waitingQueue.poll();
                DebugLog.e(TAG, "发送日志 " + netRequestBean.getEventType() + " 成功!");
            }

            @Override
            public void onEnd() {
                // A failed request is moved to the tail so it cannot block newer logs. If remove
                // returns false, the request is already gone and is not re-added.
                if (!succeeded && waitingQueue.remove(netRequestBean)) {
                    waitingQueue.offer(netRequestBean);
                }
                // Posted after both success and failure, 30,000 ms later, so the queue keeps
                // moving without new sendLog calls.
                handler.sendEmptyMessageDelayed(0, 30 * 1000);
            }
        });
    }

}
