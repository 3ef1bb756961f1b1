package core_lib.project_module;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import cn.belriria.core.sybelia.domain_net_layer.file.IFileAsyncHttpResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.local_photo_query.LocalPhoto;

import core_lib.domainbean_model.Feedback.FeedbackNetRequestBean;
import core_lib.domainbean_model.Feedback.FeedbackNetRespondBean;
import core_lib.sybelia.AppErrorCodeEnum;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 提交管理: 先逐张上传还没有上传过的本地图片 (得到服务器的图片id), 再提交请求.
 */
public enum SubmitPostsManageSingleton {

    getInstance;

    /** 上传图片的接口路径; 文件的表单 key 是 image, 成功时 data 中的 imageId 是图片id */
    private static final String UPLOAD_IMAGE_PATH = "uploadimage";

    /**
     * 提交过程的回调 (主线程).
     */
    public static abstract class SubmitPostsAsyncResponseListener<NetRespondBean> {
        public void onBegin() {
        }

        public void onSuccess(NetRespondBean netRespondBean) {
        }

        public void onFailure(ErrorBean errorBean) {
        }

        public void onEnd(NetRequestResultEnum netRequestResultEnum, ErrorBean errorBean) {
        }
    }

    private INetRequestHandle netRequestHandle = new NetRequestHandleNilObject();
    /** 正在进行的提交的回调; reset 之后为 null */
    private SubmitPostsAsyncResponseListener<?> currentListener;

    public void submitPosts(FeedbackNetRequestBean netRequestBean, SubmitPostsAsyncResponseListener<FeedbackNetRespondBean> listener) {
        reset();
        currentListener = listener;
        listener.onBegin();
        uploadImagesThenSubmit(netRequestBean, netRequestBean.getImageList(), listener);
    }

    /**
     * 停止正在进行的提交, 之后不再回调.
     */
    public void reset() {
        currentListener = null;
        netRequestHandle.cancel();
        netRequestHandle = new NetRequestHandleNilObject();
    }

    private void uploadImagesThenSubmit(final FeedbackNetRequestBean netRequestBean, final List<LocalPhoto> imageList,
                                        final SubmitPostsAsyncResponseListener<FeedbackNetRespondBean> listener) {
        for (final LocalPhoto localPhoto : imageList) {
            if (localPhoto.getPhotoIdFromServer() == null) {
                netRequestHandle = AppNetworkEngineSingleton.getInstance.getNetworkEngine().requestFileUpload(
                        AppNetworkEngineSingleton.getInstance.getMainUrl() + "/" + UPLOAD_IMAGE_PATH, null, "image", localPhoto.getImage(),
                        new IFileAsyncHttpResponseListener() {
                            @Override
                            public void onSuccess(File file, String responseBody) {
                                if (currentListener != listener) {
                                    return;
                                }
                                ErrorBean error;
                                try {
                                    JSONObject json = new JSONObject(responseBody);
                                    if (json.optInt("status") == AppErrorCodeEnum.Server_Custom_Error_Success.getCode()) {
                                        localPhoto.setPhotoIdFromServer(json.getJSONObject("data").getString("imageId"));
                                        uploadImagesThenSubmit(netRequestBean, imageList, listener);
                                        return;
                                    }
                                    error = new ErrorBean(json.optInt("status"), json.optString("msg"));
                                } catch (Exception e) {
                                    error = new ErrorBean(ErrorCodeEnum.Client_NetResponseDataTypeDifferent.getCode(), e.getLocalizedMessage());
                                }
                                onFailure(error);
                            }

                            @Override
                            public void onFailure(ErrorBean errorBean) {
                                if (currentListener != listener) {
                                    return;
                                }
                                listener.onFailure(errorBean);
                                listener.onEnd(NetRequestResultEnum.FAILURE, errorBean);
                            }

                            @Override public void onBegin() { }
                            @Override public void onEnd() { }
                        });
                return;
            }
        }

        netRequestHandle = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<FeedbackNetRespondBean>() {
            @Override
            public void onSuccess(FeedbackNetRespondBean netRespondBean) {
                listener.onSuccess(netRespondBean);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                listener.onFailure(errorBean);
            }

            @Override
            public void onEnd(NetRequestResultEnum requestResult, FeedbackNetRespondBean netRespondBean, ErrorBean error) {
                listener.onEnd(requestResult, error);
            }
        });
    }
}
