/*
 * Read view of a news-type post: title, viewpoint, rich content, source, time, icon and share
 * data. The comment total is its only writable value.
 */
package core_lib.domainbean_model.NewPostsList.newposts_type;

import cn.belriria.share.share_sdk.ShareModel;

import core_lib.domainbean_model.NewPostsList.RichMediaElement.NewAlbum;
import core_lib.domainbean_model.NewPostsList.RichMediaElement.RichMediaElement;
import core_lib.global_data_cache.GlobalConstant;

import java.util.List;

// 资讯类型的帖子
public interface NewsModel {

    String getTitle();
    String getViewpoint();
    List<RichMediaElement> getContents();
    String getSource();
    long getTime();
    String getPostsId();
    /**
     * The icon is returned as a NewAlbum object rather than a plain URL string.
     */
    NewAlbum getIcon();
    int getCommentTotal();
    void setCommentTotal(int n);
    GlobalConstant.NewPostsTypeEnum getPostsType();
    List<ShareModel> getShareInfo();

}
