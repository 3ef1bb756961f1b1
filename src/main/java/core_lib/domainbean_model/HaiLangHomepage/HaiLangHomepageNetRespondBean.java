/*
 * HaiLang homepage response holding the recommended posts. The list starts as an empty ArrayList,
 * so the getter returns an empty list rather than null unless the field is replaced.
 */
package core_lib.domainbean_model.HaiLangHomepage;

import core_lib.domainbean_model.NewPostsList.NewPosts;

import java.util.ArrayList;
import java.util.List;

/**
 * 嗨狼首页: 推荐的帖子.
 */
public final class HaiLangHomepageNetRespondBean {

    private List<NewPosts> recommendPostsList = new ArrayList<>();

    public List<NewPosts> getRecommendPostsList() {
        return recommendPostsList;
    }

    @Override
    public String toString() {
        return "HaiLangHomepageNetRespondBean{" +
                "recommendPostsList=" + recommendPostsList +
                '}';
    }
}
