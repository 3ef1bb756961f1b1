package cn.belriria.core.sybelia.net_layer.file;

import cn.belriria.core.sybelia.error_bean.ErrorBean;

// 它的回调还是域对对象的回调
public interface IFileRequestAsyncHttpResponseListener {

	/**
	 * 上传/下载的时候获取数据
	 *
	 * @param bytesWritten
	 * @param totalSize
	 */
	void onProgress(long bytesWritten, long totalSize);


    /**
     * 异步请求完成
     *
     * @param downloadBytesResult  下载的结果, 它是一个字节流
     */
	void onSuccess(byte[] downloadBytesResult);

	/**
	 * An upload or download failure arrives here as an ErrorBean.
	 */
	void onFailure(ErrorBean errorBean);
}
