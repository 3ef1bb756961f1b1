/*
 * Model of one post, with its publisher, media, rich content, tags, channels, tips, counters and
 * flags. Identity is by postsId alone: equals and hashCode ignore every other field, so an id-only
 * instance can find the same post in a list or set. Counters and flags that change locally have
 * setters. replaceToOther refreshes an existing instance in place from a fuller copy, so
 * everything holding this reference sees the new data. time serves as the list anchor and is also
 * given as a string through getCreateTimestamp.
 */
package core_lib.domainbean_model.NewPostsList;

import cn.belriria.core.sybelia.domain_layer.model.ListItem;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;

import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.NewPostsList.RichMediaElement.AVElement;
import core_lib.domainbean_model.NewPostsList.RichMediaElement.RichMediaElement;
import core_lib.domainbean_model.NewPostsList.newposts_type.NewPostsModel;
import core_lib.global_data_cache.GlobalConstant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 帖子 (新帖子模型, 社区/频道/标签/明星动态).
 */
public class NewPosts implements NewPostsModel, ListItem, Serializable {

    private String postsId;
    private GlobalConstant.NewPostsTypeEnum postsType;
    private LoginNetRespondBean publisher;
    private String title;
    private String coverImageUrl;
    private AVElement audioElement;
    private AVElement videoElement;
    private String recommendWords;
    /**
     * Rich content in display order. getImageIndex counts its Image and GIF elements to map one of
     * them to a position in imageList.
     */
    private List<RichMediaElement> contents = new ArrayList<>();
    // contents 中的图片(含GIF), 顺序与 contents 中相同, 用于大图浏览
    private List<BigPictureModel> imageList = new ArrayList<>();
    // 发布时间 (毫秒), 也是列表的锚点
    private long time;
    private List<PostsTag> tags = new ArrayList<>();
    private List<PostsChannel> channels = new ArrayList<>();
    private int tipTotal;
    private List<NewTipInfo> tipList = new ArrayList<>();
    private int commentTotal;
    private int upvoteNum;
    private boolean isUpvote;
    private boolean isCollect;
    private boolean isFollow;
    private boolean isTop;
    private boolean isDistillate;
    private boolean isHztVisit;
    // 本地的已读标记
    private boolean isRead;

    public NewPosts() {
    }

    /**
     * 只有 id 的帖子, 用于在列表中查找同一个帖子 (equals 只比较 id).
     */
    public NewPosts(String postsId) {
        this.postsId = postsId;
    }

    @Override
    public String getPostsId() {
        return postsId;
    }

    @Override
    public GlobalConstant.NewPostsTypeEnum getPostsType() {
        return postsType;
    }

    @Override
    public LoginNetRespondBean getPublisher() {
        return publisher;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    @Override
    public AVElement getAudioElement() {
        return audioElement;
    }

    @Override
    public AVElement getVideoElement() {
        return videoElement;
    }

    @Override
    public String getRecommendWords() {
        return recommendWords;
    }

    @Override
    public List<RichMediaElement> getContents() {
        // Returns the live list, so changes made through it alter this post.
        return contents;
    }

    public List<BigPictureModel> getImageList() {
        return imageList;
    }

    public boolean isFirstImageGIF() {
        // An empty imageList gives false instead of an index error.
        return !imageList.isEmpty() && imageList.get(0).isGif();
    }

    /**
     * contents 中的一个图片(或GIF)元素在 getImageList() 中的位置.
     */
    public int getImageIndex(RichMediaElement element) throws SimpleIllegalArgumentException {
        // Only Image and GIF elements advance the index, and matching uses the element's equals.
        // For contents [text, image A, GIF B, text, image C], image C yields 2.
        int index = 0;
        for (RichMediaElement item : contents) {
            if (item.getMediaType() == GlobalConstant.RichMediaTypeEnum.Image || item.getMediaType() == GlobalConstant.RichMediaTypeEnum.GIF) {
                if (item.equals(element)) {
                    return index;
                }
                index++;
            }
        }
        // Reached when no Image or GIF element in contents equals the argument.
        throw new SimpleIllegalArgumentException("入参 element 不是这个帖子中的图片.");
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getCreateTimestamp() {
        // The millisecond time as a decimal string, so 1500 becomes "1500".
        return time + "";
    }

    @Override
    public List<PostsTag> getTags() {
        return tags;
    }

    @Override
    public List<PostsChannel> getChannels() {
        return channels;
    }

    @Override
    public int getTipTotal() {
        return tipTotal;
    }

    @Override
    public List<NewTipInfo> getTipList() {
        return tipList;
    }

    @Override
    public int getCommentTotal() {
        return commentTotal;
    }

    @Override
    public void setCommentTotal(int n) {
        this.commentTotal = n;
    }

    public int getUpvoteNum() {
        return upvoteNum;
    }

    /**
     * Changing isUpvote does not touch upvoteNum and the reverse, so the two are updated
     * separately.
     */
    public void setUpvoteNum(int upvoteNum) {
        this.upvoteNum = upvoteNum;
    }

    public boolean isUpvote() {
        return isUpvote;
    }

    public void setUpvote(boolean upvote) {
        this.isUpvote = upvote;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        this.isFollow = follow;
    }

    @Override
    public boolean isTop() {
        return isTop;
    }

    @Override
    public boolean isDistillate() {
        return isDistillate;
    }

    @Override
    public boolean isHztVisit() {
        return isHztVisit;
    }

    @Override
    public boolean isRead() {
        return isRead;
    }

    @Override
    public void setRead(boolean read) {
        this.isRead = read;
    }

    /**
     * 用 other (例如帖子详情) 的数据替换当前帖子的数据, 持有当前对象的缓存和界面随之更新.
     */
    public void replaceToOther(NewPosts other) {
        // postsId and isRead are not copied, so the identity used by equals and the local read
        // mark survive the refresh.
        postsType = other.postsType;
        publisher = other.publisher;
        title = other.title;
        coverImageUrl = other.coverImageUrl;
        audioElement = other.audioElement;
        videoElement = other.videoElement;
        recommendWords = other.recommendWords;
        // Lists are taken by reference, not copied, so afterwards this post and other share the
        // same list objects.
        contents = other.contents;
        imageList = other.imageList;
        time = other.time;
        tags = other.tags;
        channels = other.channels;
        tipTotal = other.tipTotal;
        tipList = other.tipList;
        commentTotal = other.commentTotal;
        upvoteNum = other.upvoteNum;
        isUpvote = other.isUpvote;
        isCollect = other.isCollect;
        isFollow = other.isFollow;
        isTop = other.isTop;
        isDistillate = other.isDistillate;
        isHztVisit = other.isHztVisit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a NewPosts with the same
        // id.
        if (o == null || getClass() != o.getClass()) return false;
        // Two posts whose ids are both null count as equal.
        return postsId != null ? postsId.equals(((NewPosts) o).postsId) : ((NewPosts) o).postsId == null;
    }

    @Override
    public int hashCode() {
        return postsId != null ? postsId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NewPosts{" +
                "postsId='" + postsId + '\'' +
                ", postsType=" + postsType +
                ", title='" + title + '\'' +
                ", time=" + time +
                ", commentTotal=" + commentTotal +
                ", upvoteNum=" + upvoteNum +
                '}';
    }
}
