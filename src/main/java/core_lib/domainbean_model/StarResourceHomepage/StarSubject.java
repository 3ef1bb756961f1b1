/*
 * Serializable subject with a title, a resource count, share data and a per-type cache of resource
 * lists. The constructor seeds that map with one empty StarResourceListNetRespondBean each for
 * Image and Video, so lookups by those keys return a list rather than null. updateSubjectInfo
 * refreshes the descriptive fields from a newer copy, and SubjectInfoNetRespondBean extends this
 * class, so each reply object starts with these two seeded lists as well.
 */
package core_lib.domainbean_model.StarResourceHomepage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import core_lib.domainbean_model.StarResourceList.StarResourceListNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;

/**
 * 明星的专题. resList 是专题中各类资源 (图片/视频) 的列表, 由专题资源列表的请求在缓存中填充.
 */
public class StarSubject implements Serializable {

    private String subjectId;
    private String title;
    // 专题中资源的总数
    private int resTotalNumber;
    private String shareImageUrl;
    private String shareUrl;
    private Map<GlobalConstant.StarResTypeEnum, StarResourceListNetRespondBean> resList = new HashMap<>();

    /**
     * Runs on every new instance. Any key other than these two maps to null.
     */
    public StarSubject() {
        resList.put(GlobalConstant.StarResTypeEnum.Image, new StarResourceListNetRespondBean());
        resList.put(GlobalConstant.StarResTypeEnum.Video, new StarResourceListNetRespondBean());
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTitle() {
        return title;
    }

    public int getResTotalNumber() {
        return resTotalNumber;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Map<GlobalConstant.StarResTypeEnum, StarResourceListNetRespondBean> getResList() {
        return resList;
    }

    /**
     * 用最新的专题信息更新本专题, 已经缓存的资源列表保留.
     */
    public void updateSubjectInfo(StarSubject other) {
        // subjectId is not copied, so other is treated as the same subject. A null other throws
        // NullPointerException here.
        title = other.title;
        resTotalNumber = other.resTotalNumber;
        shareImageUrl = other.shareImageUrl;
        shareUrl = other.shareUrl;
    }

    @Override
    public String toString() {
        return "StarSubject{" +
                "subjectId='" + subjectId + '\'' +
                ", title='" + title + '\'' +
                ", resTotalNumber=" + resTotalNumber +
                ", resList=" + resList +
                '}';
    }
}
