/*
 * Checks the arguments and forwards a post's album list to NetPhotoShowActivity with a
 * shared-element transition. An invalid argument is thrown as SimpleIllegalArgumentException
 * before anything starts.
 */
package com.belriria.hzt;

import android.app.Activity;
import android.view.View;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;

import core_lib.domainbean_model.PostsList.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子图片的大图浏览. 显示它的界面是 NetPhotoShowActivity (从缩略图转场进入, 左右翻页, 保存图片), 这里是帖子用的入口.
 */
public final class BigPictureShowForPostsActivity {

    /**
     * 转场动画使用的缩略图 (NetPhotoShowActivity 显示的是小图).
     */
    public enum ThumbnailImageTypeEnum {
        Small
    }

    private BigPictureShowForPostsActivity() {
    }

    /**
     * thumbnailImageType is not used. Every call behaves like the forwarding method below.
     */
    public static void gotoBigPictureShowActivity(Activity activity, View sharedElement, List<Album> albumList, int defaultCurrentIndex, boolean isCanDownloadOriginalImage, ThumbnailImageTypeEnum thumbnailImageType) throws SimpleIllegalArgumentException {
        gotoNetPhotoShowActivityAndSceneTransitionAnimation(activity, sharedElement, albumList, defaultCurrentIndex, isCanDownloadOriginalImage);
    }

    public static void gotoNetPhotoShowActivityAndSceneTransitionAnimation(Activity activity, View sharedElement, List<Album> albumList, int defaultCurrentIndex, boolean isCanDownloadOriginalImage) throws SimpleIllegalArgumentException {
        // The index must fall within the list. With 3 albums, index 3 is rejected, and an empty
        // list rejects every index.
        if (activity == null || sharedElement == null || albumList == null || defaultCurrentIndex < 0 || defaultCurrentIndex >= albumList.size()) {
            throw new SimpleIllegalArgumentException("入参 activity/sharedElement/albumList/defaultCurrentIndex 无效.");
        }
        // A new ArrayList copy is passed, so later changes to the caller's list do not reach the
        // viewer.
        NetPhotoShowActivity.gotoNetPhotoShowActivityMitSceneTransitionAnimation(activity, sharedElement, new ArrayList<>(albumList), defaultCurrentIndex, isCanDownloadOriginalImage);
    }
}
