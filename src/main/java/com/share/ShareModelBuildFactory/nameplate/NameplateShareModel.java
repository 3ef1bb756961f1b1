/*
 * Immutable input for the nameplate share builders that holds a nickname, a code number, a Bitmap
 * image and a target URL, all set at construction; the builders read them through the getters.
 */
package com.share.ShareModelBuildFactory.nameplate;

import android.graphics.Bitmap;

public class NameplateShareModel {
    private final String nickname;
    private final String codeNumber;
    /**
     * Only the Bitmap reference is stored, so changes made elsewhere to that same Bitmap also show
     * up through getImage.
     */
    private final Bitmap image;
    private final String targetUrl;

    /**
     * No argument is checked; a null nickname or code number is later joined into share text as
     * the literal null.
     */
    public NameplateShareModel(String nickname, String codeNumber, Bitmap image, String targetUrl) {
        this.nickname = nickname;
        this.codeNumber = codeNumber;
        this.image = image;
        this.targetUrl = targetUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * The image appears through the Bitmap's own toString, not as pixel data.
     */
    @Override
    public String toString() {
        return "NameplateShareModel{" +
                "nickname='" + nickname + '\'' +
                ", codeNumber='" + codeNumber + '\'' +
                ", image=" + image +
                ", targetUrl='" + targetUrl + '\'' +
                '}';
    }
}
