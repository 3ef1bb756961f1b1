/*
 * Shares a ShareModel through Umeng or, for Sina, through a dedicated Weibo activity. For the
 * other channels an image is always attached: an in-memory bitmap or a drawable resource when no
 * image URL is set, otherwise a picture downloaded by Glide. Both image paths compress to bytes at
 * quality 90, show the size, map the channel to Umeng's platform constant and hand everything to
 * UMShare, which builds and fires a ShareAction. Outcomes are only logged or toasted; nothing is
 * reported back to the caller.
 */
package com.share.ShareSDK;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.ImageTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.share.Activity.SinaWeiboShareActivity;
import com.share.Private.IShare;
import com.share.Private.ShareChannelEnum;
import com.share.Private.ShareModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 使用UM社会化组件, 进行分享功能.
 */
public class UMShareSDK implements IShare {

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * 将枚举类型转换为 UM 中的平台枚举类型
     *
     * @param shareChannelEnum 枚举类型
     * @return UM中的平台枚举类型.
     */
    private SHARE_MEDIA getUMShareMedia(ShareChannelEnum shareChannelEnum) {

        SHARE_MEDIA share_media;
        // Only five channels map; any other constant throws. share() calls this inside try blocks,
        // so that case surfaces as the failure toast rather than a crash.
        switch (shareChannelEnum) {
            case WEIXIN:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case WEIXIN_CIRCLE:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case QQ:
                share_media = SHARE_MEDIA.QQ;
                break;
            case QZONE:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case SINA:
                share_media = SHARE_MEDIA.SINA;
                break;
            default:
                throw new RuntimeException("调用了暂未支持的分享渠道.");
        }
        return share_media;
    }

    /**
     * 使用友盟进行分享.
     *
     * @param activity   上下文.
     * @param share_medi 要使用的友盟的平台.
     * @param text       文本消息.
     * @param title      标题.
     * @param targetUrl  要打开的跳转链接.
     * @param image      独立分享的图片.
     */
    private void UMShare(final Activity activity, SHARE_MEDIA share_medi, String text, String title, String targetUrl, UMImage image) {

        // Logged at error level so the text, title and target URL of every attempt appear in the
        // log.
        DebugLog.e(TAG, "使用友盟进行分享 : platform = " + share_medi.name() + ", text = " + text + ", title = " + title + ", targetUrl = " + targetUrl);

        // The listener only logs success, error and cancel; the caller learns nothing of the
        // result.
        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(share_medi)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        DebugLog.e(TAG, "onResult : share_media = " + share_media.name());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        DebugLog.e(TAG, "onError : share_media = " + share_media.name() + ", throwable = " + (throwable != null ? throwable.getLocalizedMessage() : "null"));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        DebugLog.e(TAG, "onCancel : share_media = " + share_media.name());
                    }
                })
                .withText(text)
                .withTitle(title)
                .withTargetUrl(targetUrl);

        // Optional here, though share() always passes an image.
        if (image != null) {
            shareAction.withMedia(image);
        }
        // Returns before the outcome is known; the result arrives later in the listener.
        shareAction.share();
    }

    @Override
    public void share(final Activity context, final ShareChannelEnum shareChannel, final ShareModel shareModel) {

        // 如果是新浪微博, 则用微博的方式分享.
        if (shareChannel == ShareChannelEnum.SINA) {

            try {
                Intent intent = SinaWeiboShareActivity.newActivityIntent(context, shareModel);
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLog.e(TAG, e.getLocalizedMessage());
            }
        } else {
            // A null or empty URL selects the local image path.
            if (TextUtils.isEmpty(shareModel.getImageUrl())) {

                Toast.makeText(context, "开始分享", Toast.LENGTH_SHORT).show();
                try {
                    // 说明要分享的图片用的是本地资源, 以 Bitmap 的方式分享.
                    Bitmap bitmap;
                    // An in-memory bitmap takes priority; the resource id in getDefaultImage is
                    // decoded only when no bitmap is set.
                    if (shareModel.getImageBitmap() == null) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), shareModel.getDefaultImage());
                    } else {
                        bitmap = shareModel.getImageBitmap();
                    }
                    byte[] data = ImageTools.bitmapToByteArray(bitmap, 90);
                    // Integer division truncates: 153600 bytes shows as 150k, and anything under
                    // 1024 bytes shows as 0k.
                    Toast.makeText(context, "要分享的图片大小 " + data.length / 1024 + "k", Toast.LENGTH_SHORT).show();

                    // The mapping call sits inside the try, so an unsupported channel ends in the
                    // failure toast.
                    UMShare(context, getUMShareMedia(shareChannel), shareModel.getText(), shareModel.getTitle(), shareModel.getTargetUrl(), new UMImage(context, data));
                } catch (Exception e) {
                    Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Loads asynchronously; the share starts only in the target callback, so nothing
                // happens until the image arrives.
                Glide.with(context)
                        .load(shareModel.getImageUrl())
                        .asBitmap()
                        // 修改一下加载图片的策略
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                DebugLog.e(TAG, "加载要分享的图片失败, 图片url = " + model + ", 原因 = " + (e != null ? e.getLocalizedMessage() : "null"));
                                Toast.makeText(context, "分享失败, 请稍后重试.", Toast.LENGTH_LONG).show();
                                // Returning false lets Glide go on with its normal failure
                                // handling; the toast here is the only user feedback.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                // Returning false lets Glide deliver the bitmap to the target
                                // below.
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                                Toast.makeText(context, "开始分享", Toast.LENGTH_SHORT).show();
                                try {
                                    byte[] data = ImageTools.bitmapToByteArray(resource, 90);
                                    Toast.makeText(context, "要分享的图片大小 " + data.length / 1024 + "k", Toast.LENGTH_SHORT).show();

                                    UMShare(context, getUMShareMedia(shareChannel), shareModel.getText(), shareModel.getTitle(), shareModel.getTargetUrl(), new UMImage(context, data));
                                } catch (Exception e) {
                                    Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        }
    }
}
