/*
 * One star media item, an image or a video, built on BaseListItem. The base class supplies the
 * creation timestamp shown in toString, and every field has only a getter.
 */
package core_lib.domainbean_model.StarResourceHomepage;

import cn.belriria.core.sybelia.domain_layer.model.BaseListItem;

/**
 * 明星的资源 (图片或视频).
 */
public class StarResource extends BaseListItem {

    private String thumbnailImageUrl;
    private String source;
    private String videoTitle;
    private String videoUrl;
    // 视频长度, 单位秒
    private int videoLength;

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public String getSource() {
        return source;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * The value is in seconds, so 125 means 2 minutes 5 seconds when displayed.
     */
    public int getVideoLength() {
        return videoLength;
    }

    /**
     * Leaves source and videoLength out of the string.
     */
    @Override
    public String toString() {
        return "StarResource{" +
                "thumbnailImageUrl='" + thumbnailImageUrl + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", createTimestamp=" + getCreateTimestamp() +
                '}';
    }
}
