/*
 * Callbacks for a domain-bean request: onSuccess gets the result as an untyped Object, onFailure
 * an ErrorBean, and both receive the handle so cancellation can be checked.
 */
package cn.belriria.core.sybelia.net_layer.domainbean;

import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestIsCancelled;

public interface IDomainBeanRequestAsyncHttpResponseListener{

	/**
	 * 当完成网络请求的时候
	 */
	void onSuccess(INetRequestIsCancelled requestHandle, Object resultModel);


	/**
	 * 当网络请求错误的时候
	 */
	void onFailure(INetRequestIsCancelled requestHandle, ErrorBean errorBean);
}
