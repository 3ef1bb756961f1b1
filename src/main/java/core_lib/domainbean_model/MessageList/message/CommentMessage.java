package core_lib.domainbean_model.MessageList.message;

import java.util.Calendar;

/**
 * 评论消息
 */
public interface CommentMessage {

    String getCommentId();  //评论ID

    String getCommentContent(); //评论内容

    Calendar getCommentPublishTime();   //评论发布时间

    String getMessageId();  //消息ID

    String getPublisherId();    //评论者ID

    String getPublisherNickname();  //评论者昵称

    String getPublisherIconUrl();   //评论者用户图标Url

    /**
     * Posts getters describe the post being commented on; Publisher getters describe who wrote the
     * comment.
     */
    String getPostsContent();   //被评论内容

    String getPostsImageUrl();  //被评论图片Url

    String getPostsId();//被评论帖子ID

}
