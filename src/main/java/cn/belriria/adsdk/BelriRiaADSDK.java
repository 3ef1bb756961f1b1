/*
 * Fetches the app-launch ad from the server through a SimpleNetworkEngine and tells one listener
 * whether an image ad, a video ad or no ad is available. init must run first, because it sets the
 * cache directory, the engine and the request path that requestAppLaunchAd and the path helpers
 * read. An image is shown only when it is already cached under a name derived from its URL.
 * Otherwise the cache directory is emptied, the image is downloaded to a tmp file and renamed into
 * place, and the listener hears noAD, so the image appears on a later launch. cancel drops the
 * listener so that late results go nowhere.
 */
package cn.belriria.adsdk;

import android.app.Application;

import cn.belriria.adsdk.domainbean_model.AppLaunchAd.AppLaunchAdNetRequestBean;
import cn.belriria.adsdk.domainbean_model.AppLaunchAd.AppLaunchAdNetRespondBean;
import cn.belriria.core.banner.Banner;
import cn.belriria.core.sybelia.domain_net_layer.SimpleNetworkEngine;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.file.IFileAsyncHttpResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.utils.SimpleFileTools;
import cn.belriria.core.utils.SimpleMD5Tools;

import java.io.File;

public enum BelriRiaADSDK {

    /**
     * The single constant makes this a process-wide singleton, so every field below is shared by
     * all callers.
     */
    getInstance;

    /**
     * Holds the listener of the latest requestAppLaunchAd call. Each call replaces it and cancel
     * clears it. The callbacks read this field when they fire, not when the request was made.
     */
    private IRequestADAsyncListener listener;

    private String adCachePath;
    private SimpleNetworkEngine networkEngine;
    private String specialPath;
    /**
     * Set on every successful response before the type is examined, so it holds image and video
     * responses alike.
     */
    private AppLaunchAdNetRespondBean latestAppLaunchAdNetRespondBean;

    /**
     * @param adCachePath 广告图片的缓存目录
     * @param specialPath 获取启动广告的接口路径
     */
    public void init(Application application, String adCachePath, SimpleNetworkEngine networkEngine, String specialPath) {
        this.adCachePath = adCachePath;
        this.networkEngine = networkEngine;
        this.specialPath = specialPath;
    }

    public String getSpecialPath() {
        return specialPath;
    }

    /**
     * 最近一次请求到的启动广告, 还没有时为 null.
     */
    public AppLaunchAdNetRespondBean getLatestAppLaunchAdNetRespondBean() {
        return latestAppLaunchAdNetRespondBean;
    }

    /**
     * The tmp file has a fixed name inside the cache directory, so each download reuses the same
     * file before it is renamed to the image path.
     */
    private String getTmpFilePath() {
        return adCachePath + "/tmp";
    }

    /**
     * The same URL always maps to the same file name, which is how a repeat launch finds its image
     * with exists(). For example, adCachePath "/c" gives "/c/" + md5(url) + ".jpg".
     */
    private String getADImagePath(String url) {
        return adCachePath
                + "/" + SimpleMD5Tools.getMd5(url) + ".jpg";
    }

    public void requestAppLaunchAd(IRequestADAsyncListener listener) {
        this.listener = listener;
        // The result arrives asynchronously in the callbacks below. A cancel made before it
        // arrives silences them, but they still update the cached response and the image cache.
        networkEngine.requestDomainBean(
               new AppLaunchAdNetRequestBean(), new IRespondBeanAsyncResponseListener<AppLaunchAdNetRespondBean>() {

                   @Override
                   public void onSuccess(AppLaunchAdNetRespondBean netRespondBean) {
                       latestAppLaunchAdNetRespondBean = netRespondBean;

                       switch (netRespondBean.getType()) {
                           case Image:
                               // 图片已缓存则直接使用, 否则清空缓存目录并下载, 供下次启动使用 (这次没有广告)
                               final File imageFile = new File(getADImagePath(netRespondBean.getUrl()));
                               if (imageFile.exists()) {
                                   if (BelriRiaADSDK.this.listener != null) {
                                       BelriRiaADSDK.this.listener.hasImageAD(imageFile.getPath(), netRespondBean.getJump());
                                   }
                               }
                               else {
                                   // This runs only when the current URL's image is missing, so
                                   // older cached images are removed before the new one is
                                   // fetched.
                                   SimpleFileTools.deleteFolder(adCachePath, false);
                                   networkEngine.requestFileDownlaod(netRespondBean.getUrl(), getTmpFilePath(),
                                           new IFileAsyncHttpResponseListener() {
                                               @Override
                                               public void onBegin() {

                                               }

                                               @Override
                                               public void onSuccess(File file, String httpResponseContent) {
                                                   // Turns the tmp file into the cache-named image. The
                                                   // next request with the same URL then takes the
                                                   // exists() branch above.
                                                   file.renameTo(imageFile);
                                               }

                                               @Override
                                               public void onFailure(ErrorBean errorBean) {

                                               }

                                               @Override
                                               public void onEnd() {

                                               }
                                           });
                                   // noAD is reported at once, without waiting for the download,
                                   // because this launch shows nothing.
                                   if (BelriRiaADSDK.this.listener != null) {
                                       BelriRiaADSDK.this.listener.noAD();
                                   }
                               }

                               break;
                           // Video ads are not cached; the URL goes straight to the listener.
                           case Video:
                               if (BelriRiaADSDK.this.listener != null) {
                                   BelriRiaADSDK.this.listener.hasVideoAD(netRespondBean.getUrl());
                               }
                               break;
                       }
                   }

                   @Override
                   public void onFailure(ErrorBean errorBean) {
                       // A failed request is reported to the listener as no ad.
                       if (BelriRiaADSDK.this.listener != null) {
                           BelriRiaADSDK.this.listener.noAD();
                       }
                   }
               });
    }

    public void cancel() {
        this.listener = null;
    }

    /**
     * For an image or video response, or for a failure, at most one of these methods is called,
     * and only while a listener is set.
     */
    public interface IRequestADAsyncListener {

        /**
         * filePath is the cached image file and banner is the response's jump value.
         */
        void hasImageAD(String filePath, Banner banner);

        void hasVideoAD(String url);

        void noAD();

    }

}
