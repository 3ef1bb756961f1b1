/*
 * Sends community posts to Sina Weibo in the background. init must run first, because the worker
 * passes the stored Application to every AsyncWeiboRunner and builds temp file paths from the
 * stored cache directory. submitPosts drops a request whose MD5 id it has already seen, puts the
 * request on the shared blocking queue and makes sure one SubmitPostsThread is alive. The worker
 * takes one post at a time. It compresses each local photo into a JPEG file in the cache
 * directory, uploads each file to get a picture id and deletes the file. It then publishes the
 * status with the ids joined together, or as text only when there are none.
 */
package cn.belriria.share.sina_weibo;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.WeiboParameters;

import core_lib.domainbean_model.SubmitPosts.SubmitPostsNetRequestBean;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.ImageTools;
import cn.belriria.core.utils.SimpleCopyFileTools;
import cn.belriria.core.utils.SimpleMD5Tools;
import cn.belriria.core.utils.local_photo_query.LocalPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queues posts for one background worker that uploads images and then publishes the status.
 */
public enum SimpleSinaSendWeibo {
    getInstance;

    /**
     * Used as the log tag by the worker thread's DebugLog calls.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Ids are only ever added, so an identical request is accepted once for the life of the
     * process.
     */
    private final Set<String> cacheSet = new HashSet<>();

    /**
     * Static, so queued posts survive a worker being replaced.
     */
    private static BlockingQueue<SubmitPostsNetRequestBean> waitingQueue = new LinkedBlockingQueue<>();

    /**
     * Created along with the enum constant but not started until the first submitPosts. Because
     * submitPosts replaces it only once it has terminated, at most one worker drains the queue at
     * a time.
     */
    private Thread submitPostsThread = new SubmitPostsThread();

    private Application application;
    /** 同步帖子时图片的临时缓存目录 */
    private String postsImageTmpCachePath;

    /**
     * No null checks are made here. Requests submitted before this call are still queued, and the
     * worker uses whatever values are set when it reaches them.
     */
    public void init(Application application, String postsImageTmpCachePath) {
        this.application = application;
        this.postsImageTmpCachePath = postsImageTmpCachePath;
    }

    /**
     * synchronized so two callers cannot both see TERMINATED or NEW and start a thread twice.
     */
    public synchronized void submitPosts(SubmitPostsNetRequestBean submitPostsNetRequestBean){
        // A null request is dropped before it is hashed, so it never reaches the queue or
        // cacheSet.
        if(submitPostsNetRequestBean == null) return;
        String postsId = buildPostsID(submitPostsNetRequestBean);
        if(!cacheSet.contains(postsId)){
            try {
                // LinkedBlockingQueue created without a capacity is effectively unbounded, so add
                // does not fail for lack of space.
                waitingQueue.add(submitPostsNetRequestBean);
                // A thread that is running or blocked in take already drains the queue. A
                // terminated Thread cannot be restarted, so a new one is created.
                switch (submitPostsThread.getState()) {
                    case NEW:
                        submitPostsThread.start();
                        break;
                    case TERMINATED:
                        submitPostsThread = new SubmitPostsThread();
                        submitPostsThread.start();
                        break;
                }
                // Recorded only after enqueueing succeeded, so a request that threw can be
                // submitted again.
                cacheSet.add(postsId);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Two requests with equal toString output get the same id, and submitPosts silently drops the
     * second one.
     */
    private String buildPostsID(SubmitPostsNetRequestBean submitPostsNetRequestBean){
        // Deduplication holds only as far as toString reflects the request's content.
        return SimpleMD5Tools.getMd5(submitPostsNetRequestBean.toString());
    }

    /**
     * With the cache path "/tmp/posts", a photo maps to "/tmp/posts/<md5 of its path>.jpg". A
     * trailing slash on the cache path is not removed, which gives a double slash.
     */
    private String localPhotoOriginalPathToPostsImageTmpCachePath(String localPhotoOriginalPath){
        // The same original path always maps to the same cache file name.
        String imageFileName = SimpleMD5Tools.getMd5(localPhotoOriginalPath) + ".jpg";
        String imageFileSavePath = postsImageTmpCachePath + "/" + imageFileName;
        return imageFileSavePath;
    }

    private class SubmitPostsThread extends Thread {
        @Override
        public void run() {
            try {
                // An interrupt during take, or any exception reaching the outer catch, ends the
                // worker. The next submitPosts then starts a new one.
                while (!Thread.currentThread().isInterrupted()) {
                    // take blocks while the queue is empty. The thread then stays alive in a
                    // waiting state, and submitPosts only has to enqueue.
                    SubmitPostsNetRequestBean posts = waitingQueue.take();
                    DebugLog.e(TAG, "开始同步社区帖子到新浪微博.");
                    List<String> postsImageLocalPathList = new LinkedList<>();
                    for (LocalPhoto localPhoto : posts.getImageList()) {
                        try {
                            // Gets the compressed bytes of the photo found at
                            // localPhoto.getImage(). The upload step below only sees files that
                            // were written successfully.
                            byte[] compressedImageData = ImageTools.compressedImage(localPhoto.getImage(), 1280);
                            // The first image that fails to compress or copy stops preparation of
                            // the rest. An exception skips just that image.
                            if(compressedImageData == null || compressedImageData.length <= 0){
                                break;
                            }
                            String imageCachePath = localPhotoOriginalPathToPostsImageTmpCachePath(localPhoto.getImage());
                            // Writes the bytes to the cache path. Only paths whose write returned
                            // true go on to upload, in the order of posts.getImageList().
                            if(SimpleCopyFileTools.copyFileUseBufferedStream(compressedImageData, imageCachePath)){
                                postsImageLocalPathList.add(imageCachePath);
                            } else {
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Ids are added in upload order. An image whose upload failed or returned an
                    // empty id simply has no entry, so the list can be shorter than the file list.
                    List<String> imageIdListFromServer = new ArrayList<>();
                    for (String imagePath : postsImageLocalPathList) {
                        try {
                            // Parameters are rebuilt for each upload, with the app key and the
                            // current access token read from SimpleSinaOauth at that moment.
                            WeiboParameters params = new WeiboParameters(SimpleSinaOauth.getInstance.getAppKey());
                            params.put("access_token", SimpleSinaOauth.getInstance.getOauth2AccessToken().getToken());
                            // Sends the Bitmap decoded from the temp file, not the raw compressed
                            // bytes.
                            params.put("pic", BitmapFactory.decodeFile(imagePath));
                            // The returned response string is parsed on the next line, so this
                            // call occupies the worker until the reply arrives.
                            String jsonString = new AsyncWeiboRunner(application).request("https://api.weibo.com/2/statuses/upload_pic.json", params, "POST");
                            JSONObject jsonObject = new JSONObject(jsonString);
                            // getString throws JSONException when "pic_id" is absent. That
                            // exception is caught below, and only this image is skipped.
                            String imageIdFromServer = jsonObject.getString("pic_id");
                            if (!TextUtils.isEmpty(imageIdFromServer)) {
                                imageIdListFromServer.add(imageIdFromServer);
                            }
                        } catch (WeiboException | JSONException e) {
                            DebugLog.e(TAG, e.getLocalizedMessage());
                        }
                        // The temp file is removed after the upload whether it succeeded or failed.
                        new File(imagePath).delete();
                    }
                    try {
                        String requestUrl;
                        WeiboParameters params = new WeiboParameters(SimpleSinaOauth.getInstance.getAppKey());
                        params.put("access_token", SimpleSinaOauth.getInstance.getOauth2AccessToken().getToken());
                        params.put("source", SimpleSinaOauth.getInstance.getAppKey());
                        // Topic "Food" with text "hi" gives the status "#Food# hi".
                        params.put("status", "#" + posts.getTopicName() + "# " + posts.getText());
                        params.put("visible", "0");
                        // Uploaded ids are sent comma-joined, e.g. "a,b". With none, a text-only
                        // update is posted.
                        if (imageIdListFromServer.size() > 0) {
                            requestUrl = "https://api.weibo.com/2/statuses/upload_url_text.json";
                            params.put("pic_id", TextUtils.join(",", imageIdListFromServer));
                        } else {
                            requestUrl = "https://api.weibo.com/2/statuses/update.json";
                        }
                        // The response body is not read. Any outcome without a WeiboException is
                        // logged as success.
                        new AsyncWeiboRunner(application).request(requestUrl, params, "POST");
                        DebugLog.e(TAG, "同步至新浪微博成功.");
                    } catch (WeiboException e) {
                        // A failed post is not requeued. Its id stays in cacheSet, so submitPosts
                        // will reject the same request again for the life of the process.
                        DebugLog.e(TAG, "同步至新浪微博失败, 原因 = " + e.getLocalizedMessage());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

}
