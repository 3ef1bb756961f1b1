package cn.belriria.core.sybelia.net_layer.domainbean;

import java.util.Map;

import cn.belriria.core.sybelia.engine_helper.interfaces.IPostDataPackage;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;

/**
 * 数据请求(和数据回调都封装在一起)
 */
public interface IHttpRequestForDomainBean {

	/**
	 * 请求一个域对象数据
	 *
	 * @param	url					请求超链接
	 * @param	methodName			请求超链接的方法名
	 * @param	requestHeadMap		超链接请求的时候, 采用的头部数据
	 * @param	requestWhatMap		超链接请求的时候, 采用的get数据
	 * @param	postDataPackage		请求的数据(如果需要一些Post表单)
	 * @param	listener			请求完毕回调
	 */
	INetRequestHandle requestDomainBean(
			String 														url,
			String 														methodName,
			Map<String, String> 										requestHeadMap,
			Map<String, String> 										requestWhatMap,
			IPostDataPackage 											postDataPackage,
			IDomainBeanRequestAsyncHttpResponseListener 				listener);
}
