/*
 * Serializable resource-center homepage: one hot-event banner, the recommended subjects and
 * videos, and a share URL for all videos. Both lists start empty, so their getters return an empty
 * list when the reply omits them. hotEvent and videosShareUrl stay null in that case.
 */
package core_lib.domainbean_model.StarResourceHomepage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import core_lib.domainbean_model.Homepage.HZTBanner;

/**
 * 明星的资源中心首页: 热门事件, 推荐的专题和视频.
 */
public final class StarResourceHomepageNetRespondBean implements Serializable {

    private HZTBanner hotEvent;
    private List<StarSubject> recommendSubjects = new ArrayList<>();
    private List<StarResource> recommendVideos = new ArrayList<>();
    // 全部视频的分享地址
    private String videosShareUrl;

    public HZTBanner getHotEvent() {
        return hotEvent;
    }

    /**
     * The only setter, so the banner can be replaced or cleared after the reply is read while
     * every other field stays fixed.
     */
    public void setHotEvent(HZTBanner hotEvent) {
        this.hotEvent = hotEvent;
    }

    public List<StarSubject> getRecommendSubjects() {
        return recommendSubjects;
    }

    public List<StarResource> getRecommendVideos() {
        return recommendVideos;
    }

    public String getVideosShareUrl() {
        return videosShareUrl;
    }

    @Override
    public String toString() {
        return "StarResourceHomepageNetRespondBean{" +
                "hotEvent=" + hotEvent +
                ", recommendSubjects=" + recommendSubjects +
                ", recommendVideos=" + recommendVideos +
                ", videosShareUrl='" + videosShareUrl + '\'' +
                '}';
    }
}
