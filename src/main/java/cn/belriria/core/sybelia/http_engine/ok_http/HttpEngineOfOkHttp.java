/*
 * Runs the network layer on one OkHttpClient through three entry points. Plain requests return the
 * response bytes, downloads stream the body into a local file with optional resume via a Range
 * header, and uploads send a multipart form with a streamed file part. Every OkHttp callback is
 * turned into a listener call posted to the main thread by one shared Handler. Each entry point
 * enqueues the call, wraps it in a handle marked active and returns at once; the posted result
 * runnables later mark the handle finished. Cookies live in a CookiesManager that every request
 * shares.
 */
package cn.belriria.core.sybelia.http_engine.ok_http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import cn.belriria.core.sybelia.engine_helper.interfaces.IPostDataPackage;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.http_engine.MyRequestParams;
import cn.belriria.core.sybelia.net_layer.INetLayerInterface;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.UploadFileMIMETypeTools;
import cn.belriria.core.sybelia.net_layer.domainbean.IDomainBeanRequestAsyncHttpResponseListener;
import cn.belriria.core.sybelia.net_layer.file.IFileRequestAsyncHttpResponseListener;

import cn.belriria.core.utils.DebugLog;

/**
 * 对 OkHttp 的又一层封装.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class HttpEngineOfOkHttp implements INetLayerInterface {

    private final String TAG = getClass().getSimpleName();

    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

    // 表单.
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    // Bound to the main looper, so every listener call runs on the UI thread even though OkHttp
    // calls back on its own worker threads.
    private final Handler handlerToMainThread = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient;
    private Context context;

    public HttpEngineOfOkHttp(Context context) {
        this.context = context;
        // One client, with 40-second connect, read and write timeouts, serves all requests, so a
        // cookie saved from one response goes out with later requests whose URL matches it.
        // getCookie and clearCookie cast cookieJar() back to CookiesManager; that cast holds only
        // because this constructor installs it.
        okHttpClient = new OkHttpClient().newBuilder().connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS).writeTimeout(40, TimeUnit.SECONDS).cookieJar(new CookiesManager(context)).build();
    }

    // A SocketTimeoutException maps to Client_TimeOut and any other IOException maps to UNKNOWN.
    // For example, a refused connection yields UNKNOWN.
    private static int ioErrorCode(IOException e) {
        return (e instanceof SocketTimeoutException ? ErrorCodeEnum.Client_TimeOut : ErrorCodeEnum.UNKNOWN).getCode();
    }

    // Returns a fresh builder that the caller then chains with URL and method. A null map adds no
    // headers.
    private Request.Builder addHeaders(Map<String, String> httpHeaders) {
        Request.Builder builder = new Request.Builder();
        if (httpHeaders != null) {
            for (Map.Entry<String, String> entry: httpHeaders.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    private RequestBody buildFormBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry: params.entrySet()) {
                // addEncoded takes keys and values as already percent-encoded, so the caller must
                // encode them. A raw value "a&b" would split into an extra field. A null map gives
                // an empty form body.
                builder.addEncoded(entry.getKey(), entry.getValue());
            }
        }
        RequestBody requestBody = builder.build();
        return requestBody;
    }

    // Posts one runnable per call, so a download posts one per 4096-byte read. Nothing is posted
    // when there is no listener.
    private void postProgressToMainThread(long current, long total, IFileRequestAsyncHttpResponseListener progressCallBack) {
        if (progressCallBack != null) {
            handlerToMainThread.post(new Runnable() {
                @Override
                public void run() {
                    DebugLog.e(TAG, "\u8fdb\u5ea6 : current = " + current + ", total = " + total);
                    progressCallBack.onProgress(current, total);
                }
            });
        }
    }

    private void postRequestDomainBeanSuccessToMainThread(final NetRequestHandleOfOkHttpDomainBean netRequestHandle,
                                                          final IDomainBeanRequestAsyncHttpResponseListener successCallBack, final byte[] bytes) {
        handlerToMainThread.post(new Runnable() {
            @Override
            public void run() {
                // Marking the handle finished and clearing it before the listener runs means the
                // handle is idle and holds no call or cached listener. A cancel made from inside
                // the listener therefore notifies no one.
                netRequestHandle.setFinished(true);
                netRequestHandle.clear();

                if (successCallBack != null) {
                    successCallBack.onSuccess(netRequestHandle, bytes);
                }
            }
        });
    }

    private void postRequestDomainBeanFailedToMainThread(final NetRequestHandleOfOkHttpDomainBean netRequestHandle,
                                                         final IDomainBeanRequestAsyncHttpResponseListener failedCallBack, final ErrorBean error) {
        handlerToMainThread.post(new Runnable() {
            @Override
            public void run() {
                netRequestHandle.setFinished(true);
                netRequestHandle.clear();

                if (failedCallBack != null) {
                    failedCallBack.onFailure(netRequestHandle, error);
                }
            }
        });
    }

    private void postRequestFileSuccessToMainThread(final NetRequestHandleOfOkHttpFile netRequestHandle,
                                                    final IFileRequestAsyncHttpResponseListener successCallBack, final byte[] bytes) {
        handlerToMainThread.post(new Runnable() {
            @Override
            public void run() {
                DebugLog.e(TAG, "\u4e0b\u8f7d/\u4e0a\u4f20 \u6210\u529f.");
                // Unlike the domain-bean path, the handle keeps its call. The listener gets null
                // for downloads and the server body for uploads.
                netRequestHandle.setFinished(true);

                if (successCallBack != null) {
                    successCallBack.onSuccess(bytes);
                }
            }
        });
    }

    private void postRequestFileFailedToMainThread(final NetRequestHandleOfOkHttpFile netRequestHandle,
                                                   final IFileRequestAsyncHttpResponseListener failedCallBack, final ErrorBean error) {
        handlerToMainThread.post(new Runnable() {
            @Override
            public void run() {
                // The flag is set before the listener runs, so isIdle is already true inside
                // onFailure.
                netRequestHandle.setFinished(true);

                if (failedCallBack != null) {
                    failedCallBack.onFailure(error);
                }
            }
        });
    }

    @Override
    public INetRequestHandle requestDomainBean(final String urlString, final String httpMethod,
                                               final Map<String, String> httpHeaders, final Map<String, String> httpParams,
                                               IPostDataPackage customPostDataPackageHandler,
                                               final IDomainBeanRequestAsyncHttpResponseListener domainBeanRequestAsyncHttpResponseListener) {

        // The cookie-jar cast relies on the constructor installing CookiesManager.
        DebugLog.e(TAG, "getCookieText().length() = " + ((CookiesManager) okHttpClient.cookieJar()).getCookieText().length());

        // 生成 request 开始正式的 网络请求.
        MyRequestParams params = (MyRequestParams) customPostDataPackageHandler.packageNetRequestParams(httpMethod, httpParams);
        Request request;
        switch (httpMethod) {
            case "GET":
                request = addHeaders(httpHeaders).url(urlString + "?" + params.getParamString()).get().build();
                break;
            case "POST":
                request = addHeaders(httpHeaders).url(urlString).post(buildFormBody(httpParams)).build();
                break;
            case "PUT":
                request = addHeaders(httpHeaders).url(urlString).put(buildFormBody(httpParams)).build();
                break;
            default:
                throw new RuntimeException("\u4e0a\u5c42\u4f20\u9012\u4e86, \u7f51\u7edc\u5c42\u4e0d\u80fd\u8bc6\u522b\u7684 HttpMethod.");
        }

        Call call = okHttpClient.newCall(request);
        // The handle wraps the call so cancel() can stop it.
        final NetRequestHandleOfOkHttpDomainBean netRequestHandle = new NetRequestHandleOfOkHttpDomainBean(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors, and cancellation reported by OkHttp as an IOException, carry
                // the UNKNOWN code; a timeout carries Client_TimeOut.
                postRequestDomainBeanFailedToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener,
                        new ErrorBean(ioErrorCode(e), e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Stays UNKNOWN unless the status is outside 200–299. A 404 reaches the listener
                // with code 404, while a body read failure keeps UNKNOWN.
                int errorCode = ErrorCodeEnum.UNKNOWN.getCode();

                try {
                    // 1. 异常检测.
                    if (response == null) {
                        throw new Exception("OkHttp\u5f15\u64ce\u53d1\u751f\u9519\u8bef, response == null.");
                    }
                    if (!response.isSuccessful()) {
                        errorCode = response.code();
                        throw new Exception("http error, code = " + response.code());
                    }
                    if (response.body() == null) {
                        throw new Exception("OkHttp\u5f15\u64ce\u53d1\u751f\u9519\u8bef, response.body() == null.");
                    }

                    // 2. 获取网络数据.
                    byte[] bytes = response.body().bytes();

                    // 3. onSuccess() 回调给上层.
                    postRequestDomainBeanSuccessToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener, bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                    // onFailure() 回调给上层.
                    postRequestDomainBeanFailedToMainThread(netRequestHandle, domainBeanRequestAsyncHttpResponseListener,
                            new ErrorBean(errorCode, e.getLocalizedMessage()));
                }
            }
        });

        // The constructor already set this flag. The handle turns idle only when a posted result
        // runs or cancel is called.
        netRequestHandle.setFinished(false);
        return netRequestHandle;
    }

    @Override
    public INetRequestHandle requestDownloadFile(String urlString, boolean isNeedContinuingly, final String httpMethod, Map<String, String> httpParams,
                                                 final File downLoadFile, final IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener) {

        DebugLog.e(TAG, "getCookieText().length() = " + ((CookiesManager) okHttpClient.cookieJar()).getCookieText().length());

        Request.Builder builder = new Request.Builder();
        // 断点续传的 偏移量.
        final long seekPoint;
        // Resume happens only when it is requested and the file already exists. A 1000-byte
        // partial file sends "Range: bytes=1000-" and gives seekPoint 1000. Otherwise no Range is
        // sent and writing starts at 0.
        if (isNeedContinuingly) {
            // 需要断点续传.
            if (downLoadFile.exists()) {
                // 之前下载过一点点, writePosition继续下载.
                long writePosition = downLoadFile.length();
                builder.addHeader("Range", "bytes=" + writePosition + "-");
                seekPoint = writePosition;
            } else {
                seekPoint = 0;
            }
        } else {
            // 不需要断点续传.
            seekPoint = 0;
        }

        // 生成 request 开始正式的 网络请求.
        MyRequestParams params = new MyRequestParams(httpParams);
        Request request;
        // Unlike requestDomainBean, caller headers are not sent, and GET builds its query straight
        // from httpParams.
        switch (httpMethod) {
            case "GET":
                request = builder.url(urlString + "?" + params.getParamString()).get().build();
                break;
            case "POST":
                request = builder.url(urlString).post(buildFormBody(httpParams)).build();
                break;
            case "PUT":
                request = builder.url(urlString).put(buildFormBody(httpParams)).build();
                break;
            default:
                throw new RuntimeException("\u4e0a\u5c42\u4f20\u9012\u4e86, \u7f51\u7edc\u5c42\u4e0d\u80fd\u8bc6\u522b\u7684 HttpMethod.");
        }

        Call call = okHttpClient.newCall(request);
        final NetRequestHandleOfOkHttpFile netRequestHandle = new NetRequestHandleOfOkHttpFile(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached when OkHttp reports the cancelled call as an IOException before a
                // response arrives.
                postRequestFileFailedToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener,
                        new ErrorBean(ioErrorCode(e), e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int errorCode = ErrorCodeEnum.UNKNOWN.getCode();

                // Declared outside the try so the finally block can close whatever was opened.
                RandomAccessFile raf = null;
                InputStream is = null;
                try {
                    // 1. 异常检测.
                    if (response == null) {
                        throw new Exception("OkHttp\u5f15\u64ce\u53d1\u751f\u9519\u8bef, response == null.");
                    }
                    if (!response.isSuccessful()) {
                        errorCode = response.code();
                        throw new Exception("http error, code = " + response.code());
                    }
                    if (response.body() == null) {
                        throw new Exception("OkHttp\u5f15\u64ce\u53d1\u751f\u9519\u8bef, response.body() == null.");
                    }

                    // 2. 获取网络数据, 写入到本地文件.
                    byte[] bytes;
                    // Mode "rwd" creates a missing file and writes each block's content straight
                    // to storage. Opening it does not truncate the file; setLength below cuts only
                    // what lies past writePoint, so bytes before writePoint stay in place.
                    raf = new RandomAccessFile(downLoadFile, "rwd");
                    // 206 means the Range was honoured; any other status carries the whole file.
                    final long writePoint = response.code() == HttpURLConnection.HTTP_PARTIAL ? seekPoint : 0;
                    // For example, seekPoint 1000 with a 206 reply keeps the first 1000 bytes and
                    // appends after them. The same request answered with 200 empties the file and
                    // rewrites it from offset 0.
                    raf.setLength(writePoint);
                    // 文件指针移动到 本次流需要写入的位置.
                    raf.seek(writePoint);

                    is = response.body().byteStream();
                    // contentLength() returns -1 when the server sends no length. In that case the
                    // reported total is writePoint - 1, for example 999 when resuming from 1000.
                    final long total = response.body().contentLength();
                    long current = 0L;

                    int len = 0;
                    bytes = new byte[4096];
                    // Cancellation is checked before the write, after the write and after posting
                    // progress. Throwing sends control to the catch block, which stays silent for
                    // a cancelled call.
                    while ((len = is.read(bytes)) != -1) {

                        // 下载的字节数累加.
                        current += len;

                        if (call.isCanceled()) {
                            throw new Exception("\u4e0b\u8f7d\u88ab\u53d6\u6d88.");
                        }

                        // 文件流写入到本地文件.
                        raf.write(bytes, 0, len);

                        if (call.isCanceled()) {
                            throw new Exception("\u4e0b\u8f7d\u88ab\u53d6\u6d88.");
                        }

                        // Both values are offset by writePoint, so the listener sees progress for
                        // the whole file, not just this response.
                        postProgressToMainThread(writePoint + current, writePoint + total, fileRequestAsyncHttpResponseListener);

                        if (call.isCanceled()) {
                            throw new Exception("\u4e0b\u8f7d\u88ab\u53d6\u6d88.");
                        }
                    }

                    // 此处认为下载成功.
                    // 3. onSuccess() 回调给上层.
                    postRequestFileSuccessToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener, null);
                } catch (Exception e) {
                    // 暂时不删除下载的文件.

                    if (!call.isCanceled()) {
                        // Only a download that was not cancelled reports failure. A cancelled one
                        // posts nothing, so its handle never gets isFinished set but is idle
                        // through isCancelled. The partial file stays on disk, so a later resume
                        // request continues from its length.
                        DebugLog.e(TAG, "\u4e0b\u8f7d\u5931\u8d25. e = " + e.getLocalizedMessage());
                        // onFailure() 回调给上层.
                        postRequestFileFailedToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener,
                                new ErrorBean(errorCode, e.getLocalizedMessage()));
                    } else {
                        DebugLog.e(TAG, "\u7528\u6237\u53d6\u6d88\u4e86\u4e0b\u8f7d\u8bf7\u6c42. e = " + e.getLocalizedMessage());
                    }
                } finally {
                    // Each close has its own try, so a failing stream close does not skip closing
                    // the file.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (raf != null) {
                            raf.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The handle stays active until a posted result or cancel.
        netRequestHandle.setFinished(false);
        return netRequestHandle;
    }

    @Override
    public INetRequestHandle requestUploadFile(String urlString,
                                               Map<String, String> params,
                                               String uploadFileKey,
                                               final File uploadFile,
                                               final IFileRequestAsyncHttpResponseListener fileRequestAsyncHttpResponseListener) throws Exception {

        // The parts are sent as multipart/form-data. params must not be null, since iterating a
        // null map throws before any request is built.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry: params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // The file part carries the file name and a custom body that streams from disk, so the
        // whole file is never held in memory.
        builder.addFormDataPart(uploadFileKey, uploadFile.getName(),
                new RequestBody() {
                    @Override
                    public long contentLength() {
                        // The file length is sent as the part's Content-Length and is the total
                        // reported in progress.
                        return uploadFile.length();
                    }

                    @Override
                    public MediaType contentType() {
                        return MediaType.parse(UploadFileMIMETypeTools.getMIMEType(uploadFile));
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        Source source = null;
                        try {
                            source = Okio.source(uploadFile);
                            Buffer buf = new Buffer();
                            long readCount;
                            long total = contentLength();
                            long current = 0;
                            while((readCount = source.read(buf, 2048)) != -1){
                                sink.write(buf, readCount);
                                current += readCount;
                                postProgressToMainThread(current, total, fileRequestAsyncHttpResponseListener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (source != null) {
                                source.close();
                            }
                        }
                    }
                });

        // Uploads always use POST and send no caller headers.
        Request request = new Request.Builder().url(urlString).post(builder.build()).build();

        Call call = okHttpClient.newCall(request);
        final NetRequestHandleOfOkHttpFile netRequestHandle = new NetRequestHandleOfOkHttpFile(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postRequestFileFailedToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener,
                        new ErrorBean(ioErrorCode(e), e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int errorCode = ErrorCodeEnum.UNKNOWN.getCode();

                try {
                    // 1. 异常检测.
                    if (response == null) {
                        throw new Exception("OkHttp\u5f15\u64ce\u53d1\u751f\u9519\u8bef, response == null.");
                    }
                    if (!response.isSuccessful()) {
                        errorCode = response.code();
                        throw new Exception("http error, code = " + response.code());
                    }
                    if (response.body() == null) {
                        throw new Exception("OkHttp\u5f15\u64ce\u53d1\u751f\u9519\u8bef, response.body() == null.");
                    }

                    // 2. 获取网络数据.
                    byte[] bytes = response.body().bytes();

                    if (bytes == null) {
                        errorCode = ErrorCodeEnum.Server_NoResponseData.getCode();
                        throw new Exception(ErrorCodeEnum.Server_NoResponseData.getMessage());
                    }

                    // 3. onSuccess() 回调给上层.
                    DebugLog.e(TAG, "\u4e0a\u4f20\u6587\u4ef6\u5b8c\u6210, \u670d\u52a1\u5668\u8fd4\u56de\u7684\u6570\u636e = " + new String(bytes));
                    // The listener receives the raw server reply.
                    postRequestFileSuccessToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener, bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                    // onFailure() 回调给上层.
                    postRequestFileFailedToMainThread(netRequestHandle, fileRequestAsyncHttpResponseListener,
                            new ErrorBean(errorCode, e.getLocalizedMessage()));
                }
            }
        });

        netRequestHandle.setFinished(false);
        return netRequestHandle;
    }

    @Override
    public void clearCookie() {
        ((CookiesManager)okHttpClient.cookieJar()).clear();
    }

    @Override
    public String getCookie() {
        // Returns every stored cookie as text, whatever its URL.
        return ((CookiesManager)okHttpClient.cookieJar()).getCookieText();
    }

    // Adapts PersistentCookieStore to OkHttp's CookieJar, which OkHttp calls to save cookies after
    // each response and to load them before each request.
    private class CookiesManager implements CookieJar {

        private final PersistentCookieStore cookieStore;

        public CookiesManager(Context context) {
            cookieStore = new PersistentCookieStore(context);
        }

        public void clear() {
            cookieStore.clear();
        }

        /**
         * Builds "name=value;" pairs and skips any cookie whose name or value is empty. For
         * example, cookies a=1 and b=2 give "a=1;b=2;", and an empty store gives "".
         */
        public String getCookieText() {
            List<Cookie> cookies = cookieStore.getCookies();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < cookies.size(); i++) {
                Cookie cookie = cookies.get(i);
                String cookieName = cookie.name();
                String cookieValue = cookie.value();
                if (!TextUtils.isEmpty(cookieName) && !TextUtils.isEmpty(cookieValue)) {
                    sb.append(cookieName + "=");
                    sb.append(cookieValue + ";");
                }
            }
            return sb.toString();
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Every cookie from the response is handed to the store; null or empty lists are
            // skipped.
            if (cookies != null && cookies.size() > 0) {
                for (Cookie item : cookies) {
                    cookieStore.addCookie(item);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // Cookie.matches checks domain, path and secure flag, so only cookies valid for this
            // URL are sent. A null store list yields an empty list.
            List<Cookie> cookies = cookieStore.getCookies();
            List<Cookie> matchingCookies = new ArrayList<>();
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    if (cookie.matches(url)) {
                        matchingCookies.add(cookie);
                    }
                }
            }
            return matchingCookies;
        }
    }
}
