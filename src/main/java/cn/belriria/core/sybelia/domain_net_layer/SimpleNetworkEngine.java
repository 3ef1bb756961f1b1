/*
 * Turns request beans into HTTP calls and parsed response beans, and also runs file downloads and
 * uploads, all through one HttpEngine. requestDomainBean asks the engine helper for the bean's
 * domain helper, merges public and bean-specific parameters and builds the URL. It then either
 * serves a delayed local stub response, when the DomainBeanStub says so, or sends a real request
 * whose raw body is unpacked, validated, parsed, complemented and cached before the listener hears
 * onSuccess. Each request calls the listener's onBegin on the caller's thread before anything
 * else; unless cancelled, it later ends with onFailure or onSuccess followed by onEnd. Errors
 * raised while setting up a request are not reported in place: the failure callbacks are posted to
 * the main thread through handlerToUIThread.
 */
package cn.belriria.core.sybelia.domain_net_layer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;
import cn.belriria.core.sybelia.domain_layer.domainbean_stub.DomainBeanStub;
import cn.belriria.core.sybelia.domain_layer.domainbean_stub.NetRequestHandleStub;
import cn.belriria.core.sybelia.domain_layer.model.AMoreUrlNetRequestBean;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import cn.belriria.core.sybelia.domain_net_layer.file.IFileAsyncHttpResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.file.IFileAsyncHttpResponseListenerOnProgressDoInBackground;
import cn.belriria.core.sybelia.domain_net_layer.file.IFileAsyncHttpResponseListenerOnProgressDoInUIThread;
import cn.belriria.core.sybelia.engine_helper.IEngineHelper;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.error_bean.SimpleException;
import cn.belriria.core.sybelia.http_engine.HttpEngine;
import cn.belriria.core.sybelia.http_engine.MyRequestParams;
import cn.belriria.core.sybelia.net_layer.IClearCookie;
import cn.belriria.core.sybelia.net_layer.IGetCookie;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.INetRequestHandleDomainLayerAsyncListenerCache;
import cn.belriria.core.sybelia.net_layer.INetRequestIsCancelled;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.sybelia.net_layer.domainbean.IDomainBeanRequestAsyncHttpResponseListener;
import cn.belriria.core.sybelia.net_layer.file.IFileRequestAsyncHttpResponseListener;

import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.SimpleReachabilityTools;

/**
 * 简单网络引擎
 */
public class SimpleNetworkEngine implements IClearCookie, IGetCookie {

    /**
     * Uses the runtime class, so a subclass logs under its own simple name rather than this one.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Used only for the reachability checks and to build the HttpEngine.
     */
    private final Context context;
    /**
     * Supplies every pluggable step: domain helper lookup, public parameters, URL splicing, custom
     * headers, post data packaging, unpacking, server validity testing, data extraction, parsing
     * and caching.
     */
    private final IEngineHelper engineHelper;

    /** 网络引擎 */
    private final HttpEngine httpEngine;

    /**
     * 主线程呼叫器<br>
     * 用于将请求结果转到主线程回调
     */
    private Handler handlerToUIThread = new Handler(Looper.getMainLooper());
    /**
     * 后台线程呼叫器
     */
    private Handler handlerToBackgroundThread;

    /** 网络请求的主地址 */
    private final String mainUrl;
    /**
     * Checked on each requestDomainBean call through isUseStubDomainBean; when it says yes, it
     * also supplies the stub response bean, and HttpEngine is not used for that request.
     */
    private final DomainBeanStub domainBeanStub;

    /**
     * 网络请求引擎构造器
     */
    public SimpleNetworkEngine(Context context, IEngineHelper engineHelper, String mainUrl, DomainBeanStub domainBeanStub) {
        // Each engine starts its own looper thread. Upload progress for background listeners is
        // posted to it, so those callbacks run one at a time, in order, on that thread.
        HandlerThread handlerBackgroundThread = new HandlerThread("BackgroundThread");
        handlerBackgroundThread.start();
        // getLooper() waits until the started thread has prepared its looper, so the handler can
        // be built right after start().
        handlerToBackgroundThread = new Handler(handlerBackgroundThread.getLooper(), null);
        this.context = context;
        this.engineHelper = engineHelper;
        this.mainUrl = mainUrl;
        this.domainBeanStub = domainBeanStub;

        // Built once per engine; the cookie methods at the end delegate to this same instance.
        httpEngine = new HttpEngine(context);
    }

    /**
     * 发起网络请求
     *
     * @param netRequestBean                    网络请求传递对象Bean
     * @param domainBeanAsyncHttpResponseListener 响应结果监听(已经解析到 NetRespondBean)
     *
     * @return 返回一个 网络请求操作句柄 (INetRequestHandle)
     */
    @SuppressWarnings("unchecked")
    public <NetRequestBean, NetRespondBean> INetRequestHandle requestDomainBean(final NetRequestBean netRequestBean, final IRespondBeanAsyncResponseListener<NetRespondBean> domainBeanAsyncHttpResponseListener) {
        DebugLog.e(TAG, " ");
        DebugLog.e(TAG, " ");
        DebugLog.e(TAG, " ");
        // Computed before any check so that log lines and error messages still have a name when
        // the bean is null; the null case itself is rejected inside the try below.
        final String netRequestBeanClassName = netRequestBean != null ? netRequestBean.getClass().getSimpleName() : "null";
        DebugLog.e(TAG, netRequestBeanClassName + " : 发起网络请求             --------------------------------------------");
        DebugLog.e(TAG, netRequestBeanClassName + " : netRequestBean--> " + netRequestBean);

        INetRequestHandle netRequestHandle;

        //!!!回调 IRespondBeanAsyncResponseListener 的对应方法: onBegin
        if (domainBeanAsyncHttpResponseListener != null) {
            // onBegin runs on the caller's thread before the try block, so an exception it throws
            // reaches the caller instead of becoming an onFailure.
            domainBeanAsyncHttpResponseListener.onBegin();
        }

        try {
            // Both preconditions throw SimpleException, whose code and message the outer catch
            // copies into the posted ErrorBean: no network gives Client_isNoAvailableNetwork, a
            // null bean gives Client_InputParamsError.
            if (!SimpleReachabilityTools.isReachable(context)) {
                throw new SimpleException(ErrorCodeEnum.Client_isNoAvailableNetwork);
            }
            if (netRequestBean == null) {
                throw new SimpleException(ErrorCodeEnum.Client_InputParamsError);
            }

            //根据 netRequestBean 的 class 获取它所对应的 domainBeanHelper
            IDomainBeanHelper<NetRequestBean, NetRespondBean> domainBeanHelper = (IDomainBeanHelper<NetRequestBean, NetRespondBean>) engineHelper.getDomainBeanHelperByNetRequestBeanClass(netRequestBean.getClass());

            //Http 提交方式: GET, POST
            DebugLog.e(TAG, netRequestBeanClassName + " : httpMethod--> " + domainBeanHelper.httpMethod(netRequestBean));

            // Public parameters go in first and bean-specific ones after, so on a duplicate key
            // the bean's value wins; for example public {token: a} plus private {token: b} leaves
            // token=b in the map.
            Map<String, String> params = new HashMap<>();

            //获取网络请求中的公共参数
            Map<String, String> publicParams = engineHelper.netRequestPublicParamsFunction().publicParams();
            // A null public parameter map makes putAll throw NullPointerException, which the outer
            // catch reports as a Client_Error failure.
            params.putAll(publicParams);
            DebugLog.e(TAG, netRequestBeanClassName + " : publicParams--> " + publicParams.toString());

            //获取网络请求中的私有参数, 这些参数与 网络层次的 网络请求 domainBean 的关系紧密
            String urlString;

            // A bean carrying a non-empty more-URL uses it verbatim with a trailing '&' and skips
            // both the private-parameter mapping and the specialPath splice, so params then holds
            // only the public parameters. For example a more-URL of list?page=2 becomes
            // list?page=2&.
            if (netRequestBean instanceof AMoreUrlNetRequestBean && !TextUtils.isEmpty(((AMoreUrlNetRequestBean) netRequestBean).getMoreUrlString())) {
                urlString = ((AMoreUrlNetRequestBean) netRequestBean).getMoreUrlString() + "&";
            } else {
                //解析 netRequestBean 的对应字段到 params -> 参数
                if (domainBeanHelper.parseNetRequestDomainBeanToDataDictionaryFunction() != null) {
                    Map<String, String> privateParams = domainBeanHelper.parseNetRequestDomainBeanToDataDictionaryFunction().parseNetRequestBeanToDataDictionary(netRequestBean);
                    if (privateParams != null) {
                        params.putAll(privateParams);
                    }
                    DebugLog.e(TAG, netRequestBeanClassName + " : privateParams--> " + privateParams);
                }

                //获取网络请求的特殊路径
                String specialPath = domainBeanHelper.specialUrlPath(netRequestBean);
                //将 网络请求的主地址(mainUrl) 和 封装为 网络请求领域对象(netRequestBean) 的特殊路径(specialPath) 进行拼装, 得到该次请求的完整请求地址
                urlString = engineHelper.spliceFullUrlByDomainBeanSpecialPathFunction().fullUrlByDomainBeanSpecialPath(mainUrl, specialPath);
                // An empty spliced URL is treated as a client programming error and fails the
                // request through the outer catch, with the Client_ProgrammingError code and a
                // message naming the bean class.
                if (TextUtils.isEmpty(urlString)) {
                    throw new SimpleException(ErrorCodeEnum.Client_ProgrammingError.getCode(), "接口 [" + netRequestBeanClassName + "] 找不到与其对应的 url, 客户端编程错误.");
                }
                DebugLog.e(TAG, netRequestBeanClassName + " : specialPath--> " + specialPath);
            }

            // MyRequestParams is built only for this log line; the real request receives the
            // params map itself.
            DebugLog.e(TAG, netRequestBeanClassName + " : 完整的请求--> " + urlString + "?" + new MyRequestParams(params).getParamString());

            // Stub mode: a new single-thread executor waits about two seconds to mimic latency,
            // fetches the stub response, complements and caches it on that worker thread, then
            // posts the listener callbacks to the main thread.
            if (domainBeanStub.isUseStubDomainBean()) {
                DebugLog.e(TAG, netRequestBeanClassName + " : 请求本地桩数据.");

                // The stub handle is returned to the caller so it can cancel. Cancellation is
                // checked on the worker before the response is built and again on the main thread;
                // a request cancelled before the worker's check gets no callback after onBegin.
                final NetRequestHandleStub netRequestHandleStub = new NetRequestHandleStub();
                netRequestHandle = netRequestHandleStub;
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An interrupt only cuts the wait short; the stub response is still
                            // built and delivered.
                            Thread.sleep(1000 * 2);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, " ");
                        DebugLog.e(TAG, netRequestBeanClassName + " : 网络层请求成功(HTTP)             --------------------------------------------");
                        DebugLog.e(TAG, netRequestBeanClassName + " : netRequestBean--> " + netRequestBean.toString());

                        if (!netRequestHandleStub.isCancelled()) {
                            // A null stub response is not an exception here: nothing is
                            // complemented or cached, and the main thread reports it as onFailure
                            // with code -1.
                            final NetRespondBean netRespondBean = domainBeanStub.getNetRespondBeanStubByNetRequestBean(netRequestBean);
                            if (netRespondBean != null) {
                                //补充数据
                                domainBeanHelper.netRespondBeanComplement(netRequestBean, netRespondBean);
                                //缓存 netRespondBean
                                engineHelper.getCacheNetRespondBeanModelFunction().cacheNetRespondBean(netRequestBean, netRespondBean, null);
                            }

                            handlerToUIThread.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!netRequestHandleStub.isCancelled()) {
                                        // The stub handle is marked idle before any listener
                                        // callback runs.
                                        netRequestHandleStub.setIdle(true);

                                        if (netRespondBean == null) {
                                            //!!!主线程回调 IRespondBeanAsyncResponseListener 的对应方法: onFailure
                                            if (domainBeanAsyncHttpResponseListener != null && !netRequestHandleStub.isCancelled()) {
                                                domainBeanAsyncHttpResponseListener.onFailure(new ErrorBean(-1, "操作错误"));
                                            }
                                        } else {
                                            //!!!主线程回调 IRespondBeanAsyncResponseListener 的对应方法: onSuccess
                                            if (domainBeanAsyncHttpResponseListener != null && !netRequestHandleStub.isCancelled()) {
                                                domainBeanAsyncHttpResponseListener.onSuccess(netRespondBean);
                                            }
                                        }
                                        //!!!主线程回调 IRespondBeanAsyncResponseListener 的对应方法: onEnd
                                        if (domainBeanAsyncHttpResponseListener != null && !netRequestHandleStub.isCancelled()) {
                                            domainBeanAsyncHttpResponseListener.onEnd();

                                            // The no-argument onEnd comes first, then the
                                            // three-argument form with the result kind, the
                                            // response bean (null on failure) and a null error.
                                            domainBeanAsyncHttpResponseListener.onEnd(netRequestHandleStub.isCancelled() ? NetRequestResultEnum.CANCEL : netRespondBean != null ? NetRequestResultEnum.SUCCESS : NetRequestResultEnum.FAILURE, netRespondBean, null);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                //!!!请求网络
                netRequestHandle = httpEngine.requestDomainBean(urlString, domainBeanHelper.httpMethod(netRequestBean), engineHelper.customHttpHeadersFunction().customHttpHeaders(), params, engineHelper.postDataPackageFunction(), //
                        new IDomainBeanRequestAsyncHttpResponseListener() {

                            // Called by HttpEngine with the raw response and the handle's cancel
                            // flag. The body runs a fixed order: unpack, server-level validity
                            // test, extract the data part, parse into the helper's response class,
                            // bean validity test, complement, cache. Any step that throws skips
                            // the rest, so nothing is cached or reported as success for a response
                            // that fails a check.
                            @Override
                            public void onSuccess(INetRequestIsCancelled netRequestIsCancelled, Object response) {
                                //执行到次步骤, 表示网络请求成功.
                                try {
                                    DebugLog.e(TAG, " ");
                                    DebugLog.e(TAG, " ");
                                    DebugLog.e(TAG, " ");
                                    DebugLog.e(TAG, netRequestBeanClassName + " : 网络层请求成功(HTTP)             --------------------------------------------");
                                    DebugLog.e(TAG, netRequestBeanClassName + " : netRequestBean--> " + netRequestBean.toString());

                                    // A response that arrives after cancellation is logged and
                                    // dropped; no onSuccess, onFailure or onEnd follows.
                                    if (netRequestIsCancelled.isCancelled()) {
                                        DebugLog.e(TAG, netRequestBeanClassName + " : 网络请求被取消.");
                                    } else {
                                        //解包
                                        Object dataExchangeProtocolObject = engineHelper.netResponseRawEntityDataUnpackFunction().unpackNetResponseRawEntityDataToDataExchangeProtocolObject(response);
                                        // If unpacking returns null, this toString throws
                                        // NullPointerException, which the catch below reports
                                        // under
                                        // Client_DomainNetLayerHandleHttpRespondDataUnkonwError.
                                        DebugLog.e(TAG, netRequestBeanClassName + " : 服务器返回的数据(已解包) \n" + dataExchangeProtocolObject.toString());

                                        dataExchangeProtocolObject.toString();

                                        //!!!检测服务器返回的数据是否语义上有效
                                        engineHelper.serverResponseDataValidityTestFunction().serverResponseDataValidityTest(dataExchangeProtocolObject);

                                        // The validity test's return value is not used, so only an
                                        // exception from it stops the pipeline.
                                        DebugLog.e(TAG, netRequestBeanClassName + " : !!!服务器返回的数据, 逻辑上有效.");

                                        //!!!取出数据交换协议中的有效数据部分
                                        Object validityData = engineHelper.getServerResponseDataValidityDataFunction().serverResponseDataValidityData(dataExchangeProtocolObject);
                                        DebugLog.e(TAG, netRequestBeanClassName + " : 截取数据交换协议中的有效数据部分成功(data 节点中的数据).");

                                        //!!!服务器返回的数据 解析为 IDomainBeanHelper.netRespondBeanClass()
                                        NetRespondBean netRespondBean = engineHelper.parseNetResponseDataToNetRespondBeanFunction().parseNetResponseDataToNetRespondBean(validityData, domainBeanHelper.netRespondBeanClass());
                                        DebugLog.e(TAG, netRequestBeanClassName + " : 生成 netRespondBean 成功 -> " + netRequestBeanClassName);

                                        //!!!检测方法, 检测后台返回数据基本的业务字段是否完整
                                        domainBeanHelper.netRespondBeanValidityTest(netRespondBean);
                                        DebugLog.e(TAG, netRequestBeanClassName + " : 服务器返回的数据完整(核心字段都在).");

                                        //!!!调用补充函数
                                        domainBeanHelper.netRespondBeanComplement(netRequestBean, netRespondBean);

                                        DebugLog.e(TAG, netRequestBeanClassName + " : 完成数据补充之后的 netRespondBean -> " + netRespondBean.toString());

                                        //缓存 netRespondBean
                                        engineHelper.getCacheNetRespondBeanModelFunction().cacheNetRespondBean(netRequestBean, netRespondBean, null);

                                        DebugLog.e(TAG, netRequestBeanClassName + " : 缓存 NetRespondBean 完成.");

                                        DebugLog.e(TAG, netRequestBeanClassName + " : 本次网络请求完成.\n\n\n\n");
                                        DebugLog.e(TAG, " ");
                                        DebugLog.e(TAG, " ");
                                        DebugLog.e(TAG, " ");

                                        //!!!回调 IRespondBeanAsyncResponseListener 的对应方法: onSuccess
                                        if (domainBeanAsyncHttpResponseListener != null && !netRequestIsCancelled.isCancelled()) {
                                            // Parsing, complementing and caching have all finished
                                            // before the listener sees the bean.
                                            domainBeanAsyncHttpResponseListener.onSuccess(netRespondBean);
                                        }

                                        //!!!回调 IRespondBeanAsyncResponseListener 的对应方法: onEnd
                                        if (domainBeanAsyncHttpResponseListener != null && !netRequestIsCancelled.isCancelled()) {
                                            domainBeanAsyncHttpResponseListener.onEnd();

                                            domainBeanAsyncHttpResponseListener.onEnd(netRequestIsCancelled.isCancelled() ? NetRequestResultEnum.CANCEL : NetRequestResultEnum.SUCCESS, netRespondBean, null);
                                        }
                                    }
                                } catch (Exception e) {
                                    DebugLog.e(TAG, netRequestBeanClassName + " : 业务层解析失败, 失败原因是 = " + e.getLocalizedMessage());
                                    DebugLog.e(TAG, netRequestBeanClassName + " : 本次网络请求完成.\n\n\n\n");
                                    DebugLog.e(TAG, " ");
                                    DebugLog.e(TAG, " ");
                                    DebugLog.e(TAG, " ");

                                    // A SimpleException, such as one thrown by a validity test,
                                    // keeps its own code and message; any other exception is
                                    // mapped to the unknown response-handling code with its
                                    // localized message.
                                    int errorCode;
                                    String errorMessage;
                                    if (e instanceof SimpleException) {
                                        errorCode = ((SimpleException) e).getCode();
                                        errorMessage = ((SimpleException) e).getMsg();
                                    } else {
                                        errorCode = ErrorCodeEnum.Client_DomainNetLayerHandleHttpRespondDataUnkonwError.getCode();
                                        errorMessage = e.getLocalizedMessage();
                                    }

                                    //!!!回调 IRespondBeanAsyncResponseListener 的对应方法: onFailure
                                    if (domainBeanAsyncHttpResponseListener != null && !netRequestIsCancelled.isCancelled()) {
                                        domainBeanAsyncHttpResponseListener.onFailure(new ErrorBean(errorCode, errorMessage));
                                    }

                                    //!!!回调 IRespondBeanAsyncResponseListener 的对应方法: onEnd
                                    if (domainBeanAsyncHttpResponseListener != null && !netRequestIsCancelled.isCancelled()) {
                                        domainBeanAsyncHttpResponseListener.onEnd();

                                        domainBeanAsyncHttpResponseListener.onEnd(netRequestIsCancelled.isCancelled() ? NetRequestResultEnum.CANCEL : NetRequestResultEnum.FAILURE, null, new ErrorBean(errorCode, errorMessage));
                                    }
                                }
                            }

                            // Transport failures from HttpEngine arrive already as an ErrorBean
                            // and are forwarded unchanged, with the cancel flag checked before
                            // each callback as in the success path.
                            @Override
                            public void onFailure(INetRequestIsCancelled netRequestIsCancelled, ErrorBean error) {
                                //!!!回调 IRespondBeanAsyncResponseListener 的对应方法: onFailure
                                if (domainBeanAsyncHttpResponseListener != null && !netRequestIsCancelled.isCancelled()) {
                                    domainBeanAsyncHttpResponseListener.onFailure(error);
                                }

                                //!!!回调 IRespondBeanAsyncResponseListener 的对应方法: onEnd
                                if (domainBeanAsyncHttpResponseListener != null && !netRequestIsCancelled.isCancelled()) {
                                    domainBeanAsyncHttpResponseListener.onEnd();

                                    domainBeanAsyncHttpResponseListener.onEnd(netRequestIsCancelled.isCancelled() ? NetRequestResultEnum.CANCEL : NetRequestResultEnum.FAILURE, null, error);
                                }

                                DebugLog.e(TAG, netRequestBeanClassName + " : 网络层请求失败, 失败原因是 = " + error.getMsg());
                                DebugLog.e(TAG, netRequestBeanClassName + " : 本次网络请求完成.\n\n\n\n");
                                DebugLog.e(TAG, " ");
                                DebugLog.e(TAG, " ");
                                DebugLog.e(TAG, " ");
                            }
                        });

                ((INetRequestHandleDomainLayerAsyncListenerCache) netRequestHandle).cacheDomainLayerAsyncListener(domainBeanAsyncHttpResponseListener);

                // Reached only after HttpEngine has taken the request and its handle has stored
                // the domain-layer listener.
                DebugLog.e(TAG, netRequestBeanClassName + " : 业务网络层, 参数检验OK, 开始 网络层 的请求工作.");
                DebugLog.e(TAG, " ");
                DebugLog.e(TAG, " ");
                DebugLog.e(TAG, " ");
            }
        } catch (Exception e) {
            // Any exception from the checks, helper lookup, parameter building or URL splicing
            // lands here. A fresh stub handle is returned so the caller can still cancel before
            // the posted failure runs on the main thread.
            DebugLog.e(TAG, netRequestBeanClassName + " : 发起网络请求失败, 原因 = " + e.getLocalizedMessage());
            DebugLog.e(TAG, " ");
            DebugLog.e(TAG, " ");
            DebugLog.e(TAG, " ");

            final NetRequestHandleStub netRequestHandleStub = new NetRequestHandleStub();
            netRequestHandle = netRequestHandleStub;
            handlerToUIThread.post(new Runnable() {
                @Override
                public void run() {
                    // Cancelling the returned handle before this runnable runs drops onFailure and
                    // onEnd entirely; once past this check, the listener calls are not guarded
                    // again.
                    if (!netRequestHandleStub.isCancelled()) {
                        netRequestHandleStub.setIdle(true);

                        int errorCode;
                        String errorMessage;
                        if (e instanceof SimpleException) {
                            errorCode = ((SimpleException) e).getCode();
                            errorMessage = ((SimpleException) e).getMsg();
                        } else {
                            // Here a non-SimpleException maps to Client_Error rather than the
                            // response-handling code used in onSuccess's catch, so setup failures
                            // and response-processing failures carry different codes.
                            errorCode = ErrorCodeEnum.Client_Error.getCode();
                            errorMessage = e.getLocalizedMessage();
                        }

                        //!!!主线程回调 IRespondBeanAsyncResponseListener 的对应方法: onFailure
                        if (domainBeanAsyncHttpResponseListener != null) {
                            domainBeanAsyncHttpResponseListener.onFailure(new ErrorBean(errorCode, errorMessage));
                        }
                        //!!!主线程回调 IRespondBeanAsyncResponseListener 的对应方法: onEnd
                        if (domainBeanAsyncHttpResponseListener != null) {
                            domainBeanAsyncHttpResponseListener.onEnd();

                            // The three-argument onEnd reports FAILURE with no bean and an
                            // ErrorBean with the same code and message that onFailure received.
                            domainBeanAsyncHttpResponseListener.onEnd(NetRequestResultEnum.FAILURE, null, new ErrorBean(errorCode, errorMessage));
                        }
                    }
                }
            });
        }

        // The handle comes from HttpEngine for real requests, and is a NetRequestHandleStub in
        // stub mode and after setup failures.
        return netRequestHandle;
    }

    /**
     * 发起文件下载请求, 有参数时使用 POST, 否则使用 GET
     */
    public INetRequestHandle requestFileDownlaod(String url, Map<String, String> params, String filePathString, boolean isNeedContinuingly, final IFileAsyncHttpResponseListener fileAsyncHttpResponseListener) {
        // Returned unchanged when setup fails.
        INetRequestHandle netRequestHandle = new NetRequestHandleNilObject();
        //!!!回调 IFileAsyncHttpResponseListener 的对应方法: onBegin
        if (fileAsyncHttpResponseListener != null) {
            // onBegin runs synchronously on the caller's thread, outside the try, as in
            // requestDomainBean.
            fileAsyncHttpResponseListener.onBegin();
        }

        try {
            DebugLog.e(TAG, "发起文件下载请求---->:requestFileDownlaod url = " + url);

            // Both SimpleException and IllegalArgumentException end in the catch, which reports
            // every exception with the Client_Error code and its localized message, so the
            // no-network code is not passed on from here.
            if (!SimpleReachabilityTools.isReachable(context)) {
                throw new SimpleException(ErrorCodeEnum.Client_isNoAvailableNetwork);
            }
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("入参 url 为空.");
            }
            if (TextUtils.isEmpty(filePathString)) {
                throw new IllegalArgumentException("入参 filePathString 为空.");
            }

            final File file = new File(filePathString);

            //Http 提交方式: GET, POST
            String httpMethod = "GET";
            // Any non-empty caller map switches to POST, e.g. {id: 7} gives POST while null or {}
            // stays GET; public parameters do not affect the choice.
            if (params != null && params.size() > 0) {
                httpMethod = "POST";
            }

            // Caller parameters are added after the public ones, so they win on a duplicate key.
            Map<String, String> params0 = new HashMap<>();

            //获取网络请求中的公共参数
            Map<String, String> publicParams = engineHelper.netRequestPublicParamsFunction().publicParams();
            params0.putAll(publicParams);

            if (params != null) {
                params0.putAll(params);
            }

            //调用网络工具连接网络
            netRequestHandle = httpEngine.requestDownloadFile(url, isNeedContinuingly, httpMethod, //
                    params0, file, new IFileRequestAsyncHttpResponseListener() {
                        // The listener gets the target File and an empty response string;
                        // responseBody itself is not passed on.
                        @Override
                        public void onSuccess(byte[] responseBody) {
                            if (fileAsyncHttpResponseListener != null) {
                                fileAsyncHttpResponseListener.onSuccess(file, "");

                                //!!!回调 IFileAsyncHttpResponseListener 的对应方法: onEnd
                                fileAsyncHttpResponseListener.onEnd();
                            }
                        }

                        // HttpEngine's ErrorBean is forwarded unchanged, then onEnd.
                        @Override
                        public void onFailure(ErrorBean error) {
                            if (fileAsyncHttpResponseListener != null) {
                                fileAsyncHttpResponseListener.onFailure(error);

                                //!!!回调 IFileAsyncHttpResponseListener 的对应方法: onEnd
                                fileAsyncHttpResponseListener.onEnd();
                            }
                        }

                        // Both progress interfaces are checked, so a listener implementing both
                        // gets both calls. Here both run directly on whichever thread HttpEngine
                        // calls onProgress from, unlike upload, where the background variant is
                        // posted to handlerToBackgroundThread.
                        @Override
                        public void onProgress(long current, long total) {
                            DebugLog.e(TAG, "文件下载进度-->current = " + current + ", total = " + total);

                            if (fileAsyncHttpResponseListener != null) { //如果需要 进度 回调
                                if (fileAsyncHttpResponseListener instanceof IFileAsyncHttpResponseListenerOnProgressDoInBackground) {
                                    ((IFileAsyncHttpResponseListenerOnProgressDoInBackground) fileAsyncHttpResponseListener).onProgressDoInBackground(current, total);
                                }
                                if (fileAsyncHttpResponseListener instanceof IFileAsyncHttpResponseListenerOnProgressDoInUIThread) {
                                    ((IFileAsyncHttpResponseListenerOnProgressDoInUIThread) fileAsyncHttpResponseListener).onProgressDoInUIThread(current, total);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            DebugLog.e(TAG, "发起网络请求失败, 错误原因-->" + e.getLocalizedMessage());
            e.printStackTrace();

            // The failure is posted to the main thread rather than called in place, and is dropped
            // if this stub's cancel flag is set before the runnable runs.
            final NetRequestHandleStub netRequestHandleStub = new NetRequestHandleStub();
            handlerToUIThread.post(new Runnable() {
                @Override
                public void run() {
                    if (!netRequestHandleStub.isCancelled()) {
                        netRequestHandleStub.setIdle(true);

                        //!!!主线程回调 IFileAsyncHttpResponseListener 的对应方法: onFailure
                        if (fileAsyncHttpResponseListener != null) {
                            fileAsyncHttpResponseListener.onFailure(new ErrorBean(ErrorCodeEnum.Client_Error.getCode(), e.getLocalizedMessage()));

                            //!!!主线程回调 IFileAsyncHttpResponseListener 的对应方法: onEnd
                            fileAsyncHttpResponseListener.onEnd();
                        }
                    }
                }
            });
        }

        return netRequestHandle;
    }

    /**
     * 以 GET 方式下载文件到 downloadFileSavePathFile
     */
    public INetRequestHandle requestFileDownlaod(String url, File downloadFileSavePathFile, final IFileAsyncHttpResponseListener fileAsyncHttpResponseHandler) {
        // downloadFileSavePathFile is dereferenced before the main overload is entered, so a null
        // File throws NullPointerException to the caller and the listener's onBegin is never
        // called.
        return requestFileDownlaod(url, null, downloadFileSavePathFile.getPath(), false, fileAsyncHttpResponseHandler);
    }

    /**
     * 以 GET 方式下载文件到 downloadFileSavePathString
     */
    public INetRequestHandle requestFileDownlaod(String url, String downloadFileSavePathString, final IFileAsyncHttpResponseListener fileAsyncHttpResponseHandler) {
        // Null params mean GET with only the public parameters attached, and isNeedContinuingly is
        // false.
        return requestFileDownlaod(url, null, downloadFileSavePathString, false, fileAsyncHttpResponseHandler);
    }

    /**
     * 发起文件上传请求
     */
    public INetRequestHandle requestFileUpload(String urlString, Map<String, String> params, String uploadFileKey, String uploadFilePath, final IFileAsyncHttpResponseListener fileAsyncHttpResponseListener) {
        // As with download, this NilObject is what the caller gets when setup fails.
        INetRequestHandle netRequestHandle = new NetRequestHandleNilObject();
        //!!!回调 IFileAsyncHttpResponseListener 的对应方法: onBegin
        if (fileAsyncHttpResponseListener != null) {
            fileAsyncHttpResponseListener.onBegin();
        }

        try {
            DebugLog.e(TAG, "发起文件上传请求---->:requestFileUpload url = " + urlString);

            // Checks run in order: network, URL, file path, form key, then file existence; the
            // first failure is the one reported, with the Client_Error code in every case.
            if (!SimpleReachabilityTools.isReachable(context)) {
                throw new SimpleException(ErrorCodeEnum.Client_isNoAvailableNetwork);
            }
            if (TextUtils.isEmpty(urlString)) {
                throw new IllegalArgumentException("入参 urlString 为空.");
            }
            if (TextUtils.isEmpty(uploadFilePath)) {
                throw new IllegalArgumentException("入参 uploadFilePath 为空.");
            }
            if (TextUtils.isEmpty(uploadFileKey)) {
                throw new IllegalArgumentException("入参 uploadFileKey 为空.");
            }

            // Only existence is checked before the upload starts.
            final File file = new File(uploadFilePath);
            if (!file.exists()) {
                throw new IllegalArgumentException("要上传的文件不存在. uploadFilePath = " + uploadFilePath);
            }

            Map<String, String> params0 = new HashMap<>();

            //公共参数
            Map<String, String> publicParams = engineHelper.netRequestPublicParamsFunction().publicParams();
            // Upload tolerates a null public parameter map; caller parameters are added last and
            // win on duplicate keys.
            if (publicParams != null) {
                params0.putAll(publicParams);
            }

            if (params != null) {
                params0.putAll(params);
            }

            //调用网络工具连接网络
            netRequestHandle = httpEngine.requestUploadFile(urlString, params0, uploadFileKey, file, //
                    new IFileRequestAsyncHttpResponseListener() {
                        // The reply bytes are decoded with the platform default charset; a null
                        // body becomes an empty string, which is passed with the uploaded File to
                        // onSuccess.
                        @Override
                        public void onSuccess(byte[] responseBody) {
                            String responseBodyString = "";
                            if (responseBody != null) {
                                responseBodyString = new String(responseBody);
                            }
                            DebugLog.e(TAG, "上传文件 (" + file.getPath() + ") 成功, 服务器返回的 responseBody = " + responseBodyString);

                            if (fileAsyncHttpResponseListener != null) {
                                fileAsyncHttpResponseListener.onSuccess(file, responseBodyString);

                                //!!!回调 IFileAsyncHttpResponseListener 的对应方法: onEnd
                                fileAsyncHttpResponseListener.onEnd();
                            }
                        }

                        // HttpEngine's ErrorBean is logged and forwarded unchanged, followed by
                        // onEnd.
                        @Override
                        public void onFailure(ErrorBean error) {
                            DebugLog.e(TAG, "上传文件 (" + file.getPath() + ") 失败, 服务器返回的错误信息是 error = " + error.toString());

                            if (fileAsyncHttpResponseListener != null) {
                                fileAsyncHttpResponseListener.onFailure(error);

                                //!!!回调 IFileAsyncHttpResponseListener 的对应方法: onEnd
                                fileAsyncHttpResponseListener.onEnd();
                            }
                        }

                        @Override
                        public void onProgress(final long current, final long total) {
                            DebugLog.e(TAG, "文件上传进度(" + file.getPath() + ") --> current = " + current + ", total = " + total);

                            if (fileAsyncHttpResponseListener != null) { //如果需要 进度 回调
                                if (fileAsyncHttpResponseListener instanceof IFileAsyncHttpResponseListenerOnProgressDoInBackground) {
                                    // Background progress goes through the engine's single
                                    // HandlerThread, so for background listeners successive
                                    // progress calls run in order on that one thread; the UI
                                    // variant below is called directly on the thread that
                                    // delivered onProgress.
                                    handlerToBackgroundThread.post(new Runnable() {
                                        @Override public void run() {
                                            ((IFileAsyncHttpResponseListenerOnProgressDoInBackground) fileAsyncHttpResponseListener).onProgressDoInBackground(current, total);
                                        }
                                    });
                                }
                                if (fileAsyncHttpResponseListener instanceof IFileAsyncHttpResponseListenerOnProgressDoInUIThread) {
                                    ((IFileAsyncHttpResponseListenerOnProgressDoInUIThread) fileAsyncHttpResponseListener).onProgressDoInUIThread(current, total);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            DebugLog.e(TAG, "发起网络请求失败, 错误原因-->" + e.getLocalizedMessage());
            e.printStackTrace();

            final NetRequestHandleStub netRequestHandleStub = new NetRequestHandleStub();
            handlerToUIThread.post(new Runnable() {
                @Override
                public void run() {
                    // Same deferred failure delivery as in requestFileDownlaod: one cancel check,
                    // then onFailure with Client_Error and onEnd.
                    if (!netRequestHandleStub.isCancelled()) {
                        netRequestHandleStub.setIdle(true);

                        //!!!主线程回调 IFileAsyncHttpResponseListener 的对应方法: onFailure
                        if (fileAsyncHttpResponseListener != null) {
                            fileAsyncHttpResponseListener.onFailure(new ErrorBean(ErrorCodeEnum.Client_Error.getCode(), e.getLocalizedMessage()));

                            //!!!主线程回调 IFileAsyncHttpResponseListener 的对应方法: onEnd
                            fileAsyncHttpResponseListener.onEnd();
                        }
                    }
                }
            });
        }

        return netRequestHandle;
    }

    /**
     * Both cookie methods delegate to the HttpEngine built in the constructor; this class keeps no
     * cookie state of its own.
     */
    @Override
    public void clearCookie() {
        httpEngine.clearCookie();
    }

    @Override
    public String getCookie() {
        return httpEngine.getCookie();
    }
}
