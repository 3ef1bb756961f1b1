package core_lib.project_module;

import android.content.Context;

import core_lib.domainbean_model.AppLaunchAd.AppLaunchAdNetRequestBean;
import core_lib.domainbean_model.AppLaunchAd.AppLaunchAdNetRespondBean;
import core_lib.domainbean_model.Homepage.Banner;
import core_lib.global_data_cache.LocalCacheDataPathConstantTools;
import core_lib.sybelia.AppNetworkEngineSingleton;
import cn.belriria.core.utils.SimpleFileTools;
import cn.belriria.core.utils.SimpleMD5Tools;

import java.io.File;

import sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import sybelia.domain_net_layer.file.IFileAsyncHttpResponseListener;
import sybelia.error_bean.ErrorBean;

public enum LaunchADManage {

    getInstance;

    private IRequestADAsyncListener listener;

    public void init(Context context) {

    }

    private String getTmpFilePath() {
        return LocalCacheDataPathConstantTools.appLaunchAdCachePathInSDCard().getPath() + "/tmp";
    }

    private String getADImagePath(String url) {
        return LocalCacheDataPathConstantTools.appLaunchAdCachePathInSDCard().getPath()
                + "/" + SimpleMD5Tools.getMd5(url) + ".jpg";
    }

    public void request(IRequestADAsyncListener listener) {
        this.listener = listener;
        AppNetworkEngineSingleton.getInstance.requestDomainBean(
               new AppLaunchAdNetRequestBean(), new IRespondBeanAsyncResponseListener<AppLaunchAdNetRespondBean>() {

                   @Override
                   public void onSuccess(AppLaunchAdNetRespondBean netRespondBean) {

                       switch (netRespondBean.getType()) {
                           case Image:
                               // 图片已缓存则直接使用, 否则清空缓存目录并下载, 供下次启动使用
                               final File imageFile = new File(getADImagePath(netRespondBean.getUrl()));
                               if (imageFile.exists()) {
                                   if (LaunchADManage.this.listener != null) {
                                       LaunchADManage.this.listener.hasImageAD(imageFile.getPath(), netRespondBean.getJump());
                                   }
                               }
                               else {
                                   SimpleFileTools.deleteFolder(LocalCacheDataPathConstantTools.appLaunchAdCachePathInSDCard(), false);
                                   AppNetworkEngineSingleton.getInstance.requestFileDownlaod(netRespondBean.getUrl(), getTmpFilePath(),
                                           new IFileAsyncHttpResponseListener() {
                                               @Override
                                               public void onBegin() {

                                               }

                                               @Override
                                               public void onSuccess(File file, String httpResponseContent) {
                                                   file.renameTo(imageFile);
                                               }

                                               @Override
                                               public void onFailure(ErrorBean errorBean) {

                                               }

                                               @Override
                                               public void onEnd() {

                                               }
                                           });
                               }

                               break;
                           case Video:
                               if (LaunchADManage.this.listener != null) {
                                   LaunchADManage.this.listener.hasVideoAD(netRespondBean.getUrl());
                               }
                               break;
                       }
                   }

                   @Override
                   public void onFailure(ErrorBean errorBean) {
                       if (LaunchADManage.this.listener != null) {
                           LaunchADManage.this.listener.noAD();
                       }
                   }
               });
    }

    public void cancel() {
        this.listener = null;
    }

    public interface IRequestADAsyncListener {

        void hasImageAD(String filePath, Banner banner);

        void hasVideoAD(String url);

        void noAD();

    }

}
