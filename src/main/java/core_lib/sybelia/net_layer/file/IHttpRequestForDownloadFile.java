/*
 * Contract for downloading a URL into a destination file and reporting through the file listener;
 * the flag sets whether a partly written file is kept after a failure, and the returned handle can
 * cancel.
 */
package core_lib.sybelia.net_layer.file;

import core_lib.sybelia.net_layer.INetRequestHandle;

import java.io.File;
import java.util.Map;

public interface IHttpRequestForDownloadFile {
    INetRequestHandle requestDownloadFile(final String urlPath, final boolean keepPartialDownloadFileWhenFail,
                                          final String cacheFlag, Map<String, String> headers,
                                          final File desFile, final IFileRequestAsyncHttpResponseListener respondHandler);
}
