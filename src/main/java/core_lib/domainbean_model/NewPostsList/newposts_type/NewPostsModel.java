/*
 * Common interface for every item in the new-posts list, whatever its posts type. The getters are
 * grouped by the kind of post they apply to, so an implementer fills in the groups that match its
 * type. Only two values can be written by callers: the comment total and the read mark. Top,
 * distillate and every other flag are read-only.
 */
package core_lib.domainbean_model.NewPostsList.newposts_type;

import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.NewPostsList.NewTipInfo;
import core_lib.domainbean_model.NewPostsList.PostsChannel;
import core_lib.domainbean_model.NewPostsList.PostsTag;
import core_lib.domainbean_model.NewPostsList.RichMediaElement.AVElement;
import core_lib.domainbean_model.NewPostsList.RichMediaElement.RichMediaElement;
import core_lib.global_data_cache.GlobalConstant;

import java.util.List;

public interface NewPostsModel {

    /* -------------------- posts id -----------------------------*/
    String getPostsId();

    /* -------------------- posts type -----------------------------*/
    GlobalConstant.NewPostsTypeEnum getPostsType();

    /* --------------- 文章类型（文章/动态/音频/视频）的属性 ------------*/
    // 文章/动态/音频/视频 的标题
    String getTitle();
    int getTipTotal();
    // 文章/动态/音频/视频 的封面图
    String getCoverImageUrl();
    // 文章/动态/音频/视频 的音频播放对象
    AVElement getAudioElement();
    // 文章/动态/音频/视频 的视频播放对象
    AVElement getVideoElement();

    /* ------------------ 推荐语类型的属性 ---------------------------*/
    // 推荐语
    String getRecommendWords();
    List<NewTipInfo> getTipList();

    /* --------------------- 文章的属性 ------------------------------*/
    // 文章的富媒体内容
    List<RichMediaElement> getContents();

    /* ----------------------- 其他帖子属性 ----------------------------*/
    // 发帖人
    LoginNetRespondBean getPublisher();
    // 帖子发送时间
    long getTime();
    List<PostsTag> getTags();
    List<PostsChannel> getChannels();
    int getCommentTotal();
    /**
     * Lets a caller change the shown comment count on an existing post object.
     */
    void setCommentTotal(int n);
    boolean isRead();
    /**
     * Together with setCommentTotal, the only setter; every other member is a getter.
     */
    void setRead(boolean read);
    boolean isTop();
    boolean isDistillate();

    boolean isHztVisit();

}
