/*
 * Star resource home page data: a list of video elements and a list of image categories that reuse
 * PostsTag. Both lists start empty instead of null, and the getters return the lists themselves,
 * not copies.
 */
package core_lib.domainbean_model.NewStarResourceHomepage;

import java.util.ArrayList;
import java.util.List;

import core_lib.domainbean_model.NewPostsList.PostsTag;
import core_lib.domainbean_model.NewPostsList.RichMediaElement.RichMediaElement;

/**
 * 明星资源库的首页: 全部视频和图片的分类.
 */
public final class NewStarResourceHomepageNetRespondBean {

    private List<RichMediaElement> videoList = new ArrayList<>();
    private List<PostsTag> imageCategoryList = new ArrayList<>();

    public List<RichMediaElement> getVideoList() {
        return videoList;
    }

    public List<PostsTag> getImageCategoryList() {
        return imageCategoryList;
    }

    @Override
    public String toString() {
        return "NewStarResourceHomepageNetRespondBean{" +
                "videoList=" + videoList +
                ", imageCategoryList=" + imageCategoryList +
                '}';
    }
}
