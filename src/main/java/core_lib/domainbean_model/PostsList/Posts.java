/*
 * Post model shared by lists and detail views. Its identity is postsId alone, which equals and
 * hashCode both use. replaceToOther overwrites every other field in place, so anyone holding this
 * same object sees the new data. Comment counts always pass through setCommentNum, which keeps
 * them at zero or above. The publish time is exposed both as a Calendar and as the decimal string
 * used as the list anchor.
 */
package core_lib.domainbean_model.PostsList;

import cn.belriria.core.sybelia.domain_layer.model.ListItem;

import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 帖子 (旧帖子模型). 新闻/图集/明星帖子是它的子类, Gson 按 postsType 创建对应的子类
 * (见 DomainBeanGsonTypeAdapterFactory).
 */
public class Posts implements ListItem, Serializable {

    private String postsId;
    private GlobalConstant.PostsTypeEnum postsType;
    private LoginNetRespondBean publisher;
    private String title;
    private String content;
    private String source;
    // 发布时间 (毫秒), 也是列表的锚点
    private long time;
    private int commentNum;
    private List<Album> imageAlbumList = new ArrayList<>();
    /**
     * Initialized so that a freshly built Posts has an empty TipInfo instead of null.
     */
    private TipInfo tipInfo = new TipInfo();
    private String topicName;
    private GlobalConstant.TopicTypeEnum topicType;
    private String shareUrl;
    private boolean isHztVisit;

    public String getPostsId() {
        return postsId;
    }

    public GlobalConstant.PostsTypeEnum getPostsType() {
        return postsType;
    }

    public LoginNetRespondBean getPublisher() {
        return publisher;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public Calendar getTime() {
        // Builds a new Calendar in the default time zone on each call, so changing the returned
        // Calendar does not change the post.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    @Override
    public String getCreateTimestamp() {
        // Decimal text of the milliseconds; for example, 1500 gives "1500".
        return time + "";
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        // Negative input is clamped to zero. For example, commentNumLess on a count of 0 computes
        // -1 and stores 0.
        this.commentNum = commentNum < 0 ? 0 : commentNum;
    }

    public void commentNumPlus() {
        setCommentNum(commentNum + 1);
    }

    public void commentNumLess() {
        setCommentNum(commentNum - 1);
    }

    public List<Album> getImageAlbumList() {
        return imageAlbumList;
    }

    public TipInfo getTipInfo() {
        return tipInfo;
    }

    public String getTopicName() {
        return topicName;
    }

    public GlobalConstant.TopicTypeEnum getTopicType() {
        return topicType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setIsHztVisit(boolean isHztVisit) {
        this.isHztVisit = isHztVisit;
    }

    /**
     * 用 other (例如帖子详情) 的数据替换当前帖子的数据, 持有当前对象的缓存和界面随之更新.
     */
    public void replaceToOther(Posts other) {
        // postsId and postsType are not copied, so equals and hashCode stay the same and the
        // object keeps its place in sets and maps. The album list and TipInfo become shared by
        // reference with other, not copied.
        publisher = other.publisher;
        title = other.title;
        content = other.content;
        source = other.source;
        time = other.time;
        commentNum = other.commentNum;
        imageAlbumList = other.imageAlbumList;
        tipInfo = other.tipInfo;
        topicName = other.topicName;
        topicType = other.topicType;
        shareUrl = other.shareUrl;
        isHztVisit = other.isHztVisit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass such as NewsPosts equal a plain Posts with the same id. Two
        // posts whose ids are both null count as equal.
        if (!(o instanceof Posts)) return false;
        return postsId != null ? postsId.equals(((Posts) o).postsId) : ((Posts) o).postsId == null;
    }

    @Override
    public int hashCode() {
        return postsId != null ? postsId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Posts{" +
                "postsId='" + postsId + '\'' +
                ", postsType=" + postsType +
                ", title='" + title + '\'' +
                ", time=" + time +
                ", commentNum=" + commentNum +
                '}';
    }
}
