/*
 * Holds an activity's title, image list and share link from the reply. bannerList starts as an
 * empty list, so a bean whose list is never assigned still returns an empty list rather than null.
 * title and shareUrl have no such default and may be null.
 */
package core_lib.domainbean_model.WelfareActivityDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利活动的详情. bannerList 是活动图片的地址.
 */
public final class WelfareActivityDetailNetRespondBean {

    private String title;
    private List<String> bannerList = new ArrayList<>();
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public List<String> getBannerList() {
        return bannerList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String toString() {
        return "WelfareActivityDetailNetRespondBean{" +
                "title='" + title + '\'' +
                ", bannerList=" + bannerList +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
