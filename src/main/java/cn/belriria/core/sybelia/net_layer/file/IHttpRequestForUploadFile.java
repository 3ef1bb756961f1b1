package cn.belriria.core.sybelia.net_layer.file;

import java.io.File;
import java.util.Map;

import cn.belriria.core.sybelia.net_layer.INetRequestHandle;

/**
 * Unlike download, this declares throws Exception, so callers handle failures that return no
 * handle.
 */
public interface IHttpRequestForUploadFile {

	/**
	 * 上传一个文件
	 *
	 * @param url					请求地址
	 * @param requestHead			文件请求头
	 * @param methodName 			超链接请求的方法名
	 * @param fileToBeUploaded 		上传文件的地址
	 *
	 * @param listener				监听结果
	 *
	 *
	 * @return	返回一个请求句柄
	 */
	INetRequestHandle requestUploadFile(
			String 											url,
			Map<String, String> 							requestHead,
			String 											methodName,
			File 											fileToBeUploaded,
			IFileRequestAsyncHttpResponseListener 			listener
		) throws Exception;
}
