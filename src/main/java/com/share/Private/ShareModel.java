/*
 * Carries one share's title, text, picture and link from a channel builder to the sharing SDK, and
 * can cross process or screen boundaries as a Parcelable. The fields are filled through the
 * setters. writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * CREATOR lets Android rebuild the model from a Parcel. getDefaultImage gives the picture to use
 * when neither imageUrl nor imageBitmap is set.
 */
package com.share.Private;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.belriria.hzt.R;

/**
 * 要分享的数据实体 (由各渠道的 BuildShareModel 根据领域模型构造).
 * 图片三选一: imageUrl (网络图片), imageBitmap (本地生成的图片), 都没有时用 defaultImage.
 */
public class ShareModel implements Parcelable {

    /**
     * All fields start as null after the no-argument constructor, and each stays null until its
     * setter is called.
     */
    private String title;
    private String text;
    private String imageUrl;
    private String targetUrl;
    private Bitmap imageBitmap;

    public ShareModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: title, text, imageUrl,
     * targetUrl, then the bitmap. Adding a field or reordering one on either side shifts every
     * later value into the wrong field.
     */
    protected ShareModel(Parcel in) {
        title = in.readString();
        text = in.readString();
        imageUrl = in.readString();
        targetUrl = in.readString();
        // The bitmap goes through the Parcel whole, so a large picture makes the parcel large.
        imageBitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<ShareModel> CREATOR = new Creator<ShareModel>() {
        @Override
        public ShareModel createFromParcel(Parcel in) {
            return new ShareModel(in);
        }

        @Override
        public ShareModel[] newArray(int size) {
            return new ShareModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    /**
     * 没有分享图片时使用的默认图片 (资源id).
     */
    public int getDefaultImage() {
        // Returns the same resource id whatever the fields hold. Callers decide when to fall back
        // to it.
        return R.mipmap.icon_share_default;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(imageUrl);
        dest.writeString(targetUrl);
        // The flags passed in are handed on to the bitmap.
        dest.writeParcelable(imageBitmap, flags);
    }

    @Override
    public String toString() {
        // The bitmap is left out of the string, so logging a model never dumps its pixels.
        return "ShareModel{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                '}';
    }
}
