/*
 * Holds a nickname, hint text, bitmap and target URL in final fields that are set once by the
 * constructor, so each instance is immutable and feeds the PeiBanZhiXin builders.
 */
package com.share.ShareModelBuildFactory.peibanzhixin;

import android.graphics.Bitmap;

public class PeiBanZhiXinShareModel {
    private final String nickname;
    private final String hintText;
    /**
     * The image is an in-memory Bitmap rather than a URL, so builders pass it on with
     * setImageBitmap.
     */
    private final Bitmap image;
    private final String targetUrl;

    /**
     * No argument is checked; null values are stored and returned by the getters as given.
     */
    public PeiBanZhiXinShareModel(String nickname, String hintText, Bitmap image, String targetUrl) {
        this.nickname   = nickname;
        this.hintText   = hintText;
        this.image      = image;
        this.targetUrl  = targetUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHintText() {
        return hintText;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
