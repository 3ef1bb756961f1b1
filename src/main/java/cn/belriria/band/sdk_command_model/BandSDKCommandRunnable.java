package cn.belriria.band.sdk_command_model;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import cn.belriria.band.IBandCommandAsyncResponseListener;
import com.yc.peddemo.sdk.ICallback;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import cn.belriria.core.sybelia.error_bean.ErrorBean;

/**
 * Base for one band command. run() hops to the main looper to execute and waits for the end; each
 * outcome is reported on that looper once, after which all references are dropped.
 */
public abstract class BandSDKCommandRunnable<RequestBean, RespondBean> implements Runnable, ICallback{

    private String TAG = getClass().getSimpleName();

    protected Context context;
    protected RequestBean requestBean;
    protected Future<RespondBean> future;
    protected IBandCommandAsyncResponseListener<RespondBean> commandAsyncResponseListener;
    protected Handler handlerInMainLooper;

    // 命令缓存
    private List<BandSDKCommandRunnable> commandCache;
    // 是否已结束
    private volatile boolean isDel;

    /**
     * Counted down once the command has ended, so run() and the future around it last as long as
     * the command, and cancelling the future reaches the command.
     */
    private final CountDownLatch endLatch = new CountDownLatch(1);

    /**
     * execute() always runs on the main thread, so the handler must be set before run() is called.
     * run() then waits until the command ends or the future is cancelled.
     */
    @Override
    public void run() {
        handlerInMainLooper.post(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
        try {
            endLatch.await();
        } catch (InterruptedException e) {
            // cancelled
        }
    }

    protected abstract void execute();

    /**
     * Afterwards the request, future, listener and handler are null on this instance, and the
     * command is no longer in the shared cache.
     */
    private void releaseReferenceLooper() {
        requestBean = null;
        future = null;
        commandAsyncResponseListener = null;
        handlerInMainLooper = null;
        if (commandCache != null) {
            commandCache.remove(this);
            commandCache = null;
        }
        endLatch.countDown();
    }

    public void setContext(Context context) {
        this.context = context;
    }
    public void setRequestBean(RequestBean requestBean) {
        this.requestBean = requestBean;
    }
    public void setFuture(Future<RespondBean> future) {
        this.future = future;
    }
    public void setCommandAsyncResponseListener(IBandCommandAsyncResponseListener<RespondBean> commandAsyncResponseListener) {
        this.commandAsyncResponseListener = commandAsyncResponseListener;
    }
    public void setHandlerInMainLooper(Handler handlerInMainLooper) {
        this.handlerInMainLooper = handlerInMainLooper;
    }
    public void setCommandCache(List<BandSDKCommandRunnable> commandCache) {
        this.commandCache = commandCache;
    }

    public boolean isDel() {
        return isDel;
    }

    /**
     * isDel is set at once on the calling thread, so isDel() reports completion before the posted
     * delivery has run.
     */
    public void onSdkSuccess(final RespondBean respondBean) {
        isDel = true;
        handlerInMainLooper.post(new Runnable() {
            @Override
            public void run() {
                // A cancelled future suppresses delivery to the listener, but the references are
                // still released.
                if (commandAsyncResponseListener != null && !future.isCancelled()) {
                    try {
                        commandAsyncResponseListener.onSuccess(respondBean);
                        commandAsyncResponseListener.onEnd();
                        commandAsyncResponseListener.onEnd(NetRequestResultEnum.SUCCESS, respondBean, null);
                    } catch (Exception e) {
                        // 如果捕获到异常, 则主要在 commandAsyncResponseListener 两个回调抛出异常中
                        Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                releaseReferenceLooper();
            }
        });
    }

    public void onSdkFailure(final ErrorBean errorBean) {
        isDel = true;
        handlerInMainLooper.post(new Runnable() {
            @Override
            public void run() {
                if (commandAsyncResponseListener != null && !future.isCancelled()) {
                    commandAsyncResponseListener.onFailure(errorBean);
                    commandAsyncResponseListener.onEnd();
                    commandAsyncResponseListener.onEnd(NetRequestResultEnum.FAILURE, null, errorBean);
                }
                releaseReferenceLooper();
            }
        });
    }

    /**
     * Unlike success and failure, cancel releases at once on the calling thread, without posting
     * and without notifying the listener.
     */
    public void onSdkCancel() {
        isDel = true;
        releaseReferenceLooper();
    }



    @Override
    public void OnResult(boolean result, int status) {

    }

    @Override
    public void OnDataResult(boolean result, int status, byte[] bytes) {
        Toast.makeText(context,
                "----status: OnDataResult " + status + "---result=" + result + "-----bytes= " + bytes.toString(),
                Toast.LENGTH_LONG).show();
    }
}
