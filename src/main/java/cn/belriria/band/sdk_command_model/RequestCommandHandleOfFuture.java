/*
 * Adapts a java.util.concurrent.Future to INetRequestHandle, so commands run on an executor can be
 * cancelled and polled the same way as network requests.
 */
package cn.belriria.band.sdk_command_model;

import java.util.concurrent.Future;

import cn.belriria.core.sybelia.net_layer.INetRequestHandle;

/**
 * Handle of one command, around the future that runs it. The future lasts as long as the command,
 * so cancel() reaches the command (it stops at its next step and calls no listener), and isIdle()
 * is true once the command has ended or been cancelled.
 */
public class RequestCommandHandleOfFuture implements INetRequestHandle {

    private final Future<?> future;

    public RequestCommandHandleOfFuture(Future<?> future) {
        this.future = future;
    }

    @Override
    public void cancel() {
        // The true argument interrupts the thread running the command, so a command that checks
        // for interruption can stop partway through.
        future.cancel(true);
    }

    @Override
    public boolean isIdle() {
        return future.isDone();
    }
}
