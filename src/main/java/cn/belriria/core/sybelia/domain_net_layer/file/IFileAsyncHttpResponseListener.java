package cn.belriria.core.sybelia.domain_net_layer.file;

import java.io.File;

import cn.belriria.core.sybelia.error_bean.ErrorBean;

/**
 * Listener interface for file download asynchronous network callbacks.
 *
 */
public interface IFileAsyncHttpResponseListener {

    /**
     * 开始进行文件下载.
     */
    void onBegin();

    /**
     * 文件下载成功.
     *
     * @param httpFile 已下载的文件.
     * @param filePathOnDisk 文件的具体路径.
     */
    void onSuccess(File httpFile, String filePathOnDisk);

    /**
     * 文件下载失败.
     *
     * @param error Error Info.
     */
    void onFailure(ErrorBean error);

    /**
     * 文件下载结束.
     */
    void onEnd();
}
