/*
 * Applies the effect of a post up-vote or cancel request to the copy of that post held in the
 * cached star feed. Lists shown from the cache then match the server without a reload. Any other
 * request, or an up-vote aimed at something other than a post, returns at once.
 */
package core_lib.presenter_cache;

import core_lib.domainbean_model.CommunityPostUpVote.CommunityPostUpVoteNetRequestBean;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewStarDongTaiList.NewStarDongTaiListNetRequestBean;
import core_lib.domainbean_model.NewStarDongTaiList.NewStarDongTaiListNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;

/**
 * 把一次请求改变的数据同步到 Presenter 缓存中的同一个对象.
 */
public enum PCacheDataSync {
    getInstance;

    /**
     * 点赞/取消点赞帖子: 缓存的明星动态中这个帖子的点赞状态和点赞数 (状态已经一样时不变).
     */
    public <NetRequestBean, NetRespondBean> void syncDataFromNet(NetRequestBean netRequestBean, NetRespondBean netRespondBean) {
        if (!(netRequestBean instanceof CommunityPostUpVoteNetRequestBean)
                || ((CommunityPostUpVoteNetRequestBean) netRequestBean).getObjectType() != GlobalConstant.UpVoteTargetTypeEnum.Post) {
            return;
        }
        CommunityPostUpVoteNetRequestBean upVote = (CommunityPostUpVoteNetRequestBean) netRequestBean;
        // Continue means an up-vote; any other operation type is treated as a cancel.
        boolean isUpvote = upVote.getOperationType() == GlobalConstant.OperationTypeEnum.Continue;
        // 明星动态只有一个列表, 与请求中的明星无关
        NewStarDongTaiListNetRespondBean starDongTaiList = (NewStarDongTaiListNetRespondBean) PCache.getInstance.getCache(new NewStarDongTaiListNetRequestBean(null, 0));
        for (NewPosts posts : starDongTaiList.getList()) {
            // The state check keeps a repeated request from counting twice. If the cached post is
            // already up-voted, a second up-vote changes nothing, while a cancel moves a count of
            // 12 to 11.
            if (posts.getPostsId().equals(upVote.getObjectId()) && posts.isUpvote() != isUpvote) {
                posts.setUpvote(isUpvote);
                posts.setUpvoteNum(posts.getUpvoteNum() + (isUpvote ? 1 : -1));
            }
        }
    }
}
