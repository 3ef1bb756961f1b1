package cn.belriria.core.sybelia.domain_net_layer.file;

/**
 * Listener interface for file downloads that also receives progress callbacks in the background.
 *
 */
public interface IFileAsyncHttpResponseListenerOnProgressDoInBackground extends IFileAsyncHttpResponseListener {

    /**
     * 实时获取文件下载进度的回调.
     *
     * @param bytesWritten File download accumulated length.
     * @param totalSize Total length of files to be downloaded.
     */
    void onProgressDoInBackground(long bytesWritten, long totalSize);
}
