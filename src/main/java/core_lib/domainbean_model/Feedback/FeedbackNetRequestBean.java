/*
 * Mutable feedback form that holds text and local photos, filled in through setters before it is
 * submitted.
 */
package core_lib.domainbean_model.Feedback;

import cn.belriria.core.utils.local_photo_query.LocalPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈 (文字和图片至少有一项). 图片先上传, 再用服务器返回的图片id提交.
 */
public class FeedbackNetRequestBean {

    private String text;
    /**
     * Starts as an empty list, so getImageList returns null only if setImageList was given null.
     * The list is handed out live, so callers can add photos to it directly.
     */
    private List<LocalPhoto> imageList = new ArrayList<>();

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<LocalPhoto> getImageList() {
        return imageList;
    }

    public void setImageList(List<LocalPhoto> imageList) {
        this.imageList = imageList;
    }

    @Override
    public String toString() {
        return "FeedbackNetRequestBean{" +
                "text='" + text + '\'' +
                ", imageList=" + imageList +
                '}';
    }
}
