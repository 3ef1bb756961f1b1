package cn.belriria.core.sybelia.net_layer.file;

import java.io.File;
import java.util.Map;

import cn.belriria.core.sybelia.net_layer.INetRequestHandle;

/**
 * Downloads into storeFilePath; needResumeSupport asks for resuming a partial download. Progress
 * and result go to the listener.
 */
public interface IHttpRequestForDownloadFile {

	/**
	 * 下载一个文件
	 *
	 * @param	downloadFileUrl							下载网址
	 * @param	needResumeSupport						是否支持断点续传
	 * @param 	methodName								超链接请求的方法名
	 * @param	requestHead								Http的请求头
	 * @param	storeFilePath							存储文件的地址
	 * @param 	listener								下载的监听事件
	 *
	 *
	 * @return	返回一个请求句柄
	 */
	INetRequestHandle requestDownloadFile(
			String 										downloadFileUrl,
			boolean 									needResumeSupport,
			String 										methodName,
			Map<String, String> 						requestHead,
			File 										storeFilePath,
			IFileRequestAsyncHttpResponseListener 		listener);
}
