/*
 * Do-nothing handle that always reports idle and ignores cancel.
 */
package cn.belriria.core.sybelia.net_layer;

public class NetRequestHandleNilObject implements INetRequestHandle {

	@Override
	public boolean isIdle() {
		return true;
	}

	@Override
	public void cancel() {

	}
}
