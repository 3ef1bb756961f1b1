/*
 * A handle for requests that never reach the HTTP engine. It starts busy, setIdle marks it
 * finished, and cancel sets both flags, so callers see it as cancelled and idle. The flags are
 * volatile so that a write on one thread is seen by reads on another.
 */
package cn.belriria.core.sybelia.domain_layer.domainbean_stub;

import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.INetRequestIsCancelled;

/**
 * 不经过 HTTP 引擎的请求 (桩数据, 发起失败) 所用的句柄.
 */
public class NetRequestHandleStub implements INetRequestHandle, INetRequestIsCancelled {

    private volatile boolean isCancelled = false;
    private volatile boolean isIdle = false;

    @Override
    public void cancel() {
        isCancelled = true;
        isIdle = true;
    }

    @Override
    public boolean isIdle() {
        return isIdle;
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }

    public void setIdle(boolean idle) {
        isIdle = idle;
    }
}
