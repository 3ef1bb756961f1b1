package cn.belriria.core.sybelia.domain_net_layer.file;

import cn.belriria.core.sybelia.error_bean.ErrorBean;

/**
 * Listener interface for file upload asynchronous network callbacks.
 *
 */
public interface IUploadFileAsyncHttpResponseListener {

    /**
     * Start file upload.
     */
    void onBegin();

    /**
     * Real-time file upload progress.
     *
     * @param percent Upload progress.
     */
    void onProgress(float percent);

    /**
     * 文件上传成功.
     */
    void onSuccess(String uploadResult);

    /**
     * 文件上传失败.
     *
     * @param error Error Info.
     */
    void onFailure(ErrorBean error);

    /**
     * 结束文件上传.
     */
    void onEnd();
}
