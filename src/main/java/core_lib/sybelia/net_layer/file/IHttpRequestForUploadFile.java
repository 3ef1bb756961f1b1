/*
 * Contract for uploading one file under the given key with headers; unlike the other request
 * methods, it may throw a checked exception as well as report to the listener.
 */
package core_lib.sybelia.net_layer.file;

import core_lib.sybelia.net_layer.INetRequestHandle;

import java.io.File;
import java.util.Map;

public interface IHttpRequestForUploadFile {
    INetRequestHandle requestUploadFile(String urlPath, Map<String, String> headerMap, String key, File metaFile,
                                        IFileRequestAsyncHttpResponseListener respondHandler) throws Exception;
}
