/*
 * Immutable holder of the three values a star subject share needs: title, image URL and target
 * URL. All three are fixed at construction and read by the subject ShareModel builders.
 */
package com.share.ShareModelBuildFactory.subject;

/**
 * 明星专辑分享的 domain-model
 */
public class StarSubjectShareModel {

    private final String subjectTitle;

    private final String imageUrl;

    private final String targetUrl;

    public StarSubjectShareModel(String subjectTitle, String imageUrl, String targetUrl) {
        this.subjectTitle = subjectTitle;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
    }


    public String getSubjectTitle() {
        return subjectTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * Lists all three fields for debugging; a null field prints as "null".
     */
    @Override
    public String toString() {
        return "StarSubjectShareModel{" +
                "subjectTitle='" + subjectTitle + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                '}';
    }
}
