/*
 * Runs one submission at a time as a chain of uploads followed by a domain request. Each local
 * image without a server id is uploaded, its id is stored on the LocalPhoto, and the chain rescans
 * until none remain; audio posts upload the audio file first and then enter the same chain. Every
 * entry point calls reset, so a new submission cancels the running request. currentListener marks
 * the live submission, and upload callbacks drop results for any other listener. netRequestHandle
 * always holds the step in flight, so reset cancels whichever step is running.
 */
package core_lib.project_module;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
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
import core_lib.domainbean_model.SubmitPosts.SubmitPostsNetRequestBean;
import core_lib.domainbean_model.SubmitPosts.SubmitPostsNetRespondBean;
import core_lib.sybelia.AppErrorCodeEnum;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 提交管理: 先逐张上传还没有上传过的本地图片 (得到服务器的图片id), 再提交请求.
 * 语音帖子先上传语音文件 (得到服务器的语音id), 再发帖.
 */
public enum SubmitPostsManageSingleton {

    getInstance;

    /** 上传图片的接口路径; 文件的表单 key 是 image, 成功时 data 中的 imageId 是图片id */
    private static final String UPLOAD_IMAGE_PATH = "uploadimage";
    /** 上传语音的接口路径; 文件的表单 key 是 audio, 成功时 data 中的 audioId 是语音id */
    private static final String UPLOAD_AUDIO_PATH = "uploadaudio";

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

    /**
     * Never null; when idle it is a nil handle, so reset can cancel without a null check.
     */
    private INetRequestHandle netRequestHandle = new NetRequestHandleNilObject();
    /** 正在进行的提交的回调; reset 之后为 null */
    private SubmitPostsAsyncResponseListener<?> currentListener;

    /**
     * Feedback and posts share the same flow; only the request and response types differ.
     */
    public void submitPosts(FeedbackNetRequestBean netRequestBean, SubmitPostsAsyncResponseListener<FeedbackNetRespondBean> listener) {
        reset();
        currentListener = listener;
        listener.onBegin();
        // Images that already carry a server id, for example from an earlier attempt with the same
        // list, are not uploaded again.
        uploadImagesThenSubmit(netRequestBean, netRequestBean.getImageList(), listener);
    }

    public void submitPosts(SubmitPostsNetRequestBean netRequestBean, SubmitPostsAsyncResponseListener<SubmitPostsNetRespondBean> listener) {
        reset();
        currentListener = listener;
        listener.onBegin();
        uploadImagesThenSubmit(netRequestBean, netRequestBean.getImageList(), listener);
    }

    /**
     * 语音帖子: 上传录好的语音文件, 再用得到的语音id发帖.
     */
    public void submitAudioPosts(final String topicId, final String topicName, String audioFilePath, final int audioLength,
                                 final SubmitPostsAsyncResponseListener<SubmitPostsNetRespondBean> listener) {
        reset();
        currentListener = listener;
        listener.onBegin();
        netRequestHandle = upload(UPLOAD_AUDIO_PATH, "audio", audioFilePath, "audioId", listener, new UploadedListener() {
            @Override
            public void onUploaded(String audioIdFromServer) {
                // An empty LocalPhoto list means uploadImagesThenSubmit skips the image loop and
                // sends the post request directly.
                uploadImagesThenSubmit(new SubmitPostsNetRequestBean(topicId, topicName, audioIdFromServer, new ArrayList<Integer>(), audioLength),
                        new ArrayList<LocalPhoto>(), listener);
            }
        });
    }

    /**
     * 只上传一张图片 (如话题的图标): 成功时 listener.onSuccess 得到服务器的图片id.
     */
    public INetRequestHandle uploadImage(String imagePath, final SubmitPostsAsyncResponseListener<String> listener) {
        reset();
        currentListener = listener;
        listener.onBegin();
        // The handle is returned so the caller can cancel the upload; success ends with
        // onSuccess(imageId) and then onEnd with SUCCESS.
        return netRequestHandle = upload(UPLOAD_IMAGE_PATH, "image", imagePath, "imageId", listener, new UploadedListener() {
            @Override
            public void onUploaded(String imageId) {
                listener.onSuccess(imageId);
                listener.onEnd(NetRequestResultEnum.SUCCESS, null);
            }
        });
    }

    /**
     * 停止正在进行的提交, 之后不再回调.
     */
    public void reset() {
        // Clearing currentListener means upload callbacks that still arrive fail the identity
        // check and are dropped.
        currentListener = null;
        netRequestHandle.cancel();
        netRequestHandle = new NetRequestHandleNilObject();
    }

    private interface UploadedListener {
        void onUploaded(String idFromServer);
    }

    /**
     * 上传一个文件; 成功时把 data 中 idKey 的值交给 uploadedListener, 失败时结束提交.
     */
    private INetRequestHandle upload(String path, String fileKey, String filePath, final String idKey,
                                     final SubmitPostsAsyncResponseListener<?> listener, final UploadedListener uploadedListener) {
        // The target is the main URL, a slash and the path, for example main URL + "/uploadimage".
        return AppNetworkEngineSingleton.getInstance.getNetworkEngine().requestFileUpload(
                AppNetworkEngineSingleton.getInstance.getMainUrl() + "/" + path, null, fileKey, filePath,
                new IFileAsyncHttpResponseListener() {
                    @Override
                    public void onSuccess(File file, String responseBody) {
                        // A result for a submission that reset or a newer call has replaced is
                        // ignored.
                        if (currentListener != listener) {
                            return;
                        }
                        ErrorBean error;
                        try {
                            JSONObject json = new JSONObject(responseBody);
                            // Only a status equal to the server's success code counts. A missing
                            // data object or idKey then throws and becomes a client error below.
                            if (json.optInt("status") == AppErrorCodeEnum.Server_Custom_Error_Success.getCode()) {
                                uploadedListener.onUploaded(json.getJSONObject("data").getString(idKey));
                                return;
                            }
                            error = new ErrorBean(json.optInt("status"), json.optString("msg"));
                        } catch (Exception e) {
                            // An unparseable body or missing fields map to
                            // Client_NetResponseDataTypeDifferent with the exception message.
                            error = new ErrorBean(ErrorCodeEnum.Client_NetResponseDataTypeDifferent.getCode(), e.getLocalizedMessage());
                        }
                        // Calls this listener's own onFailure, so server and parse errors end the
                        // submission the same way transport failures do.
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
    }

    private <Q, R> void uploadImagesThenSubmit(final Q netRequestBean, final List<LocalPhoto> imageList,
                                               final SubmitPostsAsyncResponseListener<R> listener) {
        // Uploads one image per pass: the first photo without a server id is sent, and its success
        // re-enters this method, which rescans the list. Three new photos take three uploads, and
        // the fourth pass submits.
        for (final LocalPhoto localPhoto : imageList) {
            if (localPhoto.getPhotoIdFromServer() == null) {
                netRequestHandle = upload(UPLOAD_IMAGE_PATH, "image", localPhoto.getImage(), "imageId", listener, new UploadedListener() {
                    @Override
                    public void onUploaded(String imageId) {
                        localPhoto.setPhotoIdFromServer(imageId);
                        uploadImagesThenSubmit(netRequestBean, imageList, listener);
                    }
                });
                // Returning here makes the submit wait until the upload callback re-enters this
                // method.
                return;
            }
        }

        // Reached only when every photo has a server id, or the list is empty.
        netRequestHandle = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<R>() {
            @Override
            public void onSuccess(R netRespondBean) {
                listener.onSuccess(netRespondBean);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                listener.onFailure(errorBean);
            }

            @Override
            public void onEnd(NetRequestResultEnum requestResult, R netRespondBean, ErrorBean error) {
                // Passes on the result and the error but not the response bean.
                listener.onEnd(requestResult, error);
            }
        });
    }
}
