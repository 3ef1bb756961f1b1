/*
 * File-transfer callbacks for success with the body bytes, failure with status and error, and
 * progress updates.
 */
package core_lib.sybelia.net_layer.file;

public interface IFileRequestAsyncHttpResponseListener {
    void onSuccess(byte[] responseBody);
    void onFailure(int statusCode, Throwable error);
    void onProgress(long currentPosition, long max);
}
