/*
 * Wraps a star resource's single image URL in a one-item album list and opens NetPhotoShowActivity
 * on it with a shared-element transition.
 */
package com.belriria.hzt;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;

import core_lib.domainbean_model.PostsList.Album;
import core_lib.domainbean_model.StarResourceHomepage.StarResource;

import java.util.ArrayList;
import java.util.List;

/**
 * 明星资源图片的大图浏览. 显示它的界面是 NetPhotoShowActivity; 明星资源只有一个图片地址, 小/中/大图都用它.
 */
public final class BigPictureShowForStarImageActivity {

    private BigPictureShowForStarImageActivity() {
    }

    public static void gotoStarResImageShowActivityAndSceneTransitionAnimation(Activity activity, View sharedElement, StarResource starResource, boolean isCanDownloadOriginalImage) throws SimpleIllegalArgumentException {
        // An empty thumbnail URL is rejected together with the null checks, because that URL is
        // the only image source.
        if (activity == null || sharedElement == null || starResource == null || TextUtils.isEmpty(starResource.getThumbnailImageUrl())) {
            throw new SimpleIllegalArgumentException("入参 activity/sharedElement/starResource 为空.");
        }
        String imageUrl = starResource.getThumbnailImageUrl();
        List<Album> albumList = new ArrayList<>();
        // The same URL is used for all three image fields of the Album.
        albumList.add(new Album(imageUrl, imageUrl, imageUrl, 0));
        // Index 0 is always valid here, because the list holds exactly one album.
        NetPhotoShowActivity.gotoNetPhotoShowActivityMitSceneTransitionAnimation(activity, sharedElement, albumList, 0, isCanDownloadOriginalImage);
    }
}
