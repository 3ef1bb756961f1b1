/*
 * Submits posts to Weibo in the background. submitPosts filters out repeats, puts each request on
 * a shared blocking queue and makes sure a worker thread is running. The worker takes requests one
 * at a time while the SimpleSinaOauth session stays valid. For each request it compresses every
 * attached photo into a temporary cache file, uploads those files one by one to collect picture
 * ids, and then sends the post text with the ids. A failed upload is logged and skipped, so a post
 * can go out with fewer pictures.
 */
package com.welrezo;

import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.WeiboParameters;

import core_lib.domainbean_model.SubmitPosts.SubmitPostsNetRequestBean;
import cn.belriria.core.utils.ApplicationSingleton;
import core_lib.global_data_cache.LocalCacheDataPathConstantTools;
import core_lib.toolutils.DebugLog;
import cn.belriria.core.utils.ImageTools;
import core_lib.toolutils.SimpleCopyFileTools;
import cn.belriria.core.utils.SimpleMD5Tools;
import cn.belriria.core.utils.local_photo_query.LocalPhoto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public enum  SinaWeiboSubmitPostsManageSingleton {
    getInstance;
    private final String TAG = getClass().getSimpleName();
    /**
     * Static and unbounded, so add never blocks. Requests still here when a worker ends are taken
     * by the next worker that submitPosts starts.
     */
    private static BlockingQueue<SubmitPostsNetRequestBean> waitingQueue = new LinkedBlockingQueue<>();
    /**
     * Holds the MD5 of every accepted request and is only touched inside the synchronized
     * submitPosts. Entries are never removed here, so identical content is queued at most once
     * while the process lives.
     */
    private final Set<String> cacheSet = new HashSet<>();
    private Thread submitPostsThread;
    {
        // Created but not started; the first accepted request starts it.
        submitPostsThread = new SubmitPostsThread();
    }
    public synchronized void submitPosts(SubmitPostsNetRequestBean submitPostsNetRequestBean){
        if(submitPostsNetRequestBean != null){
            String newPostsID = buildPostsID(submitPostsNetRequestBean);
            // Two requests with equal toString output get the same ID, so the second is dropped
            // without notice.
            if(!cacheSet.contains(newPostsID)){
                try {
                    waitingQueue.add(submitPostsNetRequestBean);
                    // Only NEW and TERMINATED need action. In any other state the worker is alive,
                    // usually blocked in take, and will receive the new item itself. A terminated
                    // Thread cannot be started again, hence the fresh instance.
                    Thread.State submitPostsThreadState = submitPostsThread.getState();
                    switch (submitPostsThreadState){
                        case NEW:
                            submitPostsThread.start();
                            break;
                        case TERMINATED:
                            submitPostsThread = new SubmitPostsThread();
                            submitPostsThread.start();
                            break;
                    }
                    cacheSet.add(newPostsID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String buildPostsID(SubmitPostsNetRequestBean submitPostsNetRequestBean){
        StringBuilder stringBuilder = new StringBuilder();
        return SimpleMD5Tools.getMd5(submitPostsNetRequestBean.toString());
    }

    private class SubmitPostsThread extends Thread{
        @Override
        public void run() {
            // Any exception not handled inside, including an interrupt while waiting in take, ends
            // run. The thread then reports TERMINATED and the next submitPosts replaces it.
            try {

                // Both conditions are checked only before each take, which blocks while the queue
                // is empty. Once the session is invalid the thread ends.
                while (!this.isInterrupted() && SimpleSinaOauth.getInstance.isSessionValid()) {
                    SubmitPostsNetRequestBean submitPostsNetRequestBean = waitingQueue.take();
                    //先检查是否有图片需要新浪服务器存储，有，那么就启动上传
                    boolean isCopySuccess = false;
                    //存储本地拷贝的图片过滤后的本地地址
                    final List<String> localImagePathList =new LinkedList<>();
                    // A null or empty compressed result, or a failed copy, ends this loop, so
                    // later photos of the same post are not staged. An exception skips only the
                    // current photo.
                    for (LocalPhoto localPhoto : submitPostsNetRequestBean.getImageList()) {
                        try {
                            byte[] imageData= ImageTools.compressedImage(localPhoto.getImage(),1280);
                            if(imageData != null && imageData.length>0){
                                String tmpImageChachePath = localPhotoOriginalPathToPostsImageTmpCachePath(localPhoto.getImage());
                                isCopySuccess = SimpleCopyFileTools.copyFileUseBufferedStream(imageData,tmpImageChachePath);
                                if(isCopySuccess){
                                    localImagePathList.add(tmpImageChachePath);
                                }else{
                                    break;
                                }
                            }else{
                                break;
                            }
                        } catch (Exception e) {
                            continue;
                        }
                    }
                    final List<String> pic_idList = new ArrayList<>();
                    // Each staged file is uploaded on its own. A failed request or a missing
                    // pic_id leaves that picture out without stopping the others.
                    for (String imagePath : localImagePathList) {
                        try {
                            WeiboParameters params = new WeiboParameters("YOUR_SINA_APP_KEY");
                            params.put("access_token", SimpleSinaOauth.getInstance.getOauth2AccessToken().getToken());
                            params.put("pic", imagePath);
                            AsyncWeiboRunner asyncWeiboRunner = new AsyncWeiboRunner(ApplicationSingleton.getInstance.getApplication());
                            String responseContent = asyncWeiboRunner.request("https://api.weibo.com/2/statuses/upload_pic.json", params, "POST");
                            JSONObject jsonObject = new JSONObject(responseContent);
                            String pic_id = jsonObject.getString("pic_id");
                            if (!TextUtils.isEmpty(pic_id)) {
                                pic_idList.add(pic_id);
                            }
                        } catch (WeiboException | JSONException e) {
                            DebugLog.e(TAG, e.getLocalizedMessage());
                        }
                    }
                    try {
                        WeiboParameters params = new WeiboParameters("YOUR_SINA_APP_KEY");
                        params.put("access_token", SimpleSinaOauth.getInstance.getOauth2AccessToken().getToken());
                        params.put("source", "YOUR_SINA_APP_KEY");
                        params.put("status", submitPostsNetRequestBean.getText());
                        params.put("visible", "0");
                        // The ids are sent as one comma-separated value, so ids a1 and b2 give
                        // "a1,b2". With no ids the parameter is left out.
                        if (pic_idList.size() > 0) {
                            params.put("pic_id", TextUtils.join(",", pic_idList));
                        }
                        AsyncWeiboRunner asyncWeiboRunner = new AsyncWeiboRunner(ApplicationSingleton.getInstance.getApplication());
                        String responseContent = asyncWeiboRunner.request("https://api.weibo.com/2/statuses/upload_url_text.json", params, "POST");
                    } catch (WeiboException e) {
                        DebugLog.e(TAG, e.getLocalizedMessage());
                    }
                }

            }catch (Exception e){

            }
        }
    }


    /**
     * Names the copy by the MD5 of the source path plus ".jpg" inside the cache directory. The
     * same photo therefore always maps to the same file, and a later copy writes over the earlier
     * one.
     */
    private String localPhotoOriginalPathToPostsImageTmpCachePath(String localPhotoOriginalPath){
        String saveFileName = SimpleMD5Tools.getMd5(localPhotoOriginalPath)+".jpg";
        String selectImageTmpPath = LocalCacheDataPathConstantTools.postsImageSyncToThirdPartyPlatformTmpCachePathInSDCard();
        String imageFileSavePath = selectImageTmpPath + "/" + saveFileName;
        return imageFileSavePath;
    }

}
