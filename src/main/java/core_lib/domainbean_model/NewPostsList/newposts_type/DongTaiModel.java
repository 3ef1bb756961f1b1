/*
 * Read view of a dynamic-type post: its rich content, viewpoint, image list, source, time and
 * share data. Only the comment total can be written, through setCommentTotal.
 */
package core_lib.domainbean_model.NewPostsList.newposts_type;

import cn.belriria.share.share_sdk.ShareModel;

import core_lib.domainbean_model.NewPostsList.BigPictureModel;
import core_lib.domainbean_model.NewPostsList.RichMediaElement.RichMediaElement;
import core_lib.global_data_cache.GlobalConstant;

import java.util.List;

// 动态类型的帖子
public interface DongTaiModel {

    List<RichMediaElement> getContents();
    String getViewpoint();

    List<BigPictureModel> getImageList();
    String getTitle();
    String getPostsId();
    String getSource();
    long getTime();
    List<ShareModel> getShareInfo();

    GlobalConstant.StarDynamicSourceTypeEnum getSourceType();
    String getSourceId();

    GlobalConstant.NewPostsTypeEnum getPostsType();
    /**
     * Callers can adjust this count in place without rebuilding the post.
     */
    int getCommentTotal();
    void setCommentTotal(int n);

}
