/*
 * Holds in-memory copies of server results (home page, travel list, several post feeds, per-topic
 * post feeds, private messages, notices, topic lists, banners), each selected by a CacheTagEnum
 * tag. init loads them from GlobalDataCacheForDiskTools, and storeAllCacheToDevice writes them
 * back. cacheNetRespondBean receives a request bean and its response bean and decides from the
 * request's runtime type which cache to replace or merge. It also patches objects carried by the
 * request and syncs login, sign-in and heartbeat state held in other singletons. Readers use
 * getCacheByTag, isHasCacheByTag and getListAnchorId. init must run first, because most list
 * fields and both topic and banner maps are dereferenced without null checks.
 */
package core_lib.sybelia.domainbean_cache_layer;

import android.content.Intent;

import core_lib.domainbean_model.BannerList.BannerListNetRequestBean;
import core_lib.domainbean_model.BannerList.BannerListNetRespondBean;
import core_lib.domainbean_model.BuyProp.BuyPropNetRequestBean;
import core_lib.domainbean_model.CommentList.CommentListNetRequestBean;
import core_lib.domainbean_model.CommentList.CommentListNetRespondBean;
import core_lib.domainbean_model.DeleteComment.DeleteCommentNetRequestBean;
import core_lib.domainbean_model.DeleteCommentReply.DeleteCommentReplyNetRequestBean;
import core_lib.domainbean_model.FollowTopic.FollowTopicNetRequestBean;
import core_lib.domainbean_model.GetUserInfo.GetUserInfoNetRequestBean;
import core_lib.domainbean_model.GiveProp.GivePropNetRequestBean;
import core_lib.domainbean_model.GiveProp.GivePropNetRespondBean;
import core_lib.domainbean_model.GuestBookReply.GuestBookReplyNetRequestBean;
import core_lib.domainbean_model.Homepage.Banner;
import core_lib.domainbean_model.Homepage.HomepageNetRequestBean;
import core_lib.domainbean_model.Homepage.HomepageNetRespondBean;
import core_lib.domainbean_model.Login.LoginNetRequestBean;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.MessageList.MessageListNetRequestBean;
import core_lib.domainbean_model.MessageList.MessageListNetRespondBean;
import core_lib.domainbean_model.NoticeList.NoticeListNetRequestBean;
import core_lib.domainbean_model.NoticeList.NoticeListNetRespondBean;
import core_lib.domainbean_model.OauthLogin.OauthLoginNetRequestBean;
import core_lib.domainbean_model.ParticipateWelfareActivity.ParticipateWelfareActivityNetRequestBean;
import core_lib.domainbean_model.ParticipateWelfareActivity.ParticipateWelfareActivityNetRespondBean;
import core_lib.domainbean_model.PostsDetail.PostsDetailNetRequestBean;
import core_lib.domainbean_model.PostsDetail.PostsDetailNetRespondBean;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.PostsListNetRequestBean;
import core_lib.domainbean_model.PostsList.PostsListNetRespondBean;
import core_lib.domainbean_model.Register.RegisterNetRequestBean;
import core_lib.domainbean_model.ReplyComment.ReplyCommentNetRequestBean;
import core_lib.domainbean_model.Signin.SigninNetRequestBean;
import core_lib.domainbean_model.Signin.SigninNetRespondBean;
import core_lib.domainbean_model.StarHomePageDetail.StarHomePageDetailNetRequestBean;
import core_lib.domainbean_model.StarHomePageDetail.StarHomePageDetailNetRespondBean;
import core_lib.domainbean_model.SubmitPosts.SubmitPostsNetRequestBean;
import core_lib.domainbean_model.SubmitPosts.SubmitPostsNetRespondBean;
import core_lib.domainbean_model.Tip.TipNetRequestBean;
import core_lib.domainbean_model.TopicDetail.Topic;
import core_lib.domainbean_model.TopicList.TopicListNetRequestBean;
import core_lib.domainbean_model.TopicList.TopicListNetRespondBean;
import core_lib.domainbean_model.TravelList.TravelListNetRequestBean;
import core_lib.domainbean_model.TravelList.TravelListNetRespondBean;
import core_lib.domainbean_model.UnfollowTopic.UnfollowTopicNetRequestBean;
import core_lib.domainbean_model.UpdateUserInfo.UpdateUserInfoNetRequestBean;
import core_lib.domainbean_model.UserPassTest.UserPassTestNetRequestBean;
import core_lib.domainbean_model.WelfarePropExchange.WelfarePropExchangeNetRequestBean;
import core_lib.domainbean_model.WelfarePropExchange.WelfarePropExchangeNetRespondBean;
import core_lib.domainbean_model.WriteComment.WriteCommentNetRequestBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.global_data_cache.GlobalDataCacheForDiskTools;
import core_lib.global_data_cache.GlobalDataCacheForMemorySingleton;
import core_lib.project_module.HeartbeatManageSingleton;
import core_lib.project_module.LoginManageSingleton;
import core_lib.project_module.SigninManageSingleton;
import core_lib.sybelia.domain_layer.ListItem;
import core_lib.sybelia.domain_layer.ListNetRequestBean;
import core_lib.sybelia.domain_layer.ListNetRespondBean;
import core_lib.toolutils.ToolsForThisProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The single enum constant getInstance gives one shared instance for the whole process; every
 * cached field below lives on it and is read and changed in place by callers.
 */
public enum CacheManageSingleton {
    // ------------------ 单例唯一实例 ------------------
    getInstance;

    private final String TAG = getClass().getSimpleName();         // logcat tag
    /**
     * Stays null until init finds it on disk or a home page response arrives;
     * isHasCacheByTag(Homepage) tests for null rather than emptiness.
     */
    private HomepageNetRespondBean homepageNetRespondBean;  // 启动页缓存bean
    private TravelListNetRespondBean travelListNetRespondBean;  // 启动页旅行列表缓存bean
    private PostsListNetRespondBean newsPostsList;              // 新闻帖子列表缓存bean
    private PostsListNetRespondBean imagesPostsList;            // 图片帖子列表缓存bean
    private PostsListNetRespondBean starPostsList;              // 明星首页帖子列表缓存bean
    private PostsListNetRespondBean fansPostsList;              // 我的粉丝帖子列表缓存bean
    /**
     * init replaces this initial map with the one read from disk, or with a fresh map when disk
     * has none.
     */
    private Map<String, PostsListNetRespondBean> topicPostsListMap = new HashMap<>();       // 话题主页帖子列表缓存bean；<话题Id, 缓存bean>
    /**
     * init does not load this map from disk, and storeAllCacheToDevice does not save it. A lookup
     * for an unknown id returns null here, whereas the topic map creates an empty entry on a miss.
     */
    private Map<String, PostsListNetRespondBean> familyPostsListMap = new HashMap<>();      // 同门帖子列表缓存bean；<家人留言板Id, 缓存bean>
    private MessageListNetRespondBean messageList;                  // 私信列表缓存bean
    private NoticeListNetRespondBean noticeList;                    // 通知消息列表缓存bean
    /**
     * Null until init runs. init then makes sure all four keys exist, so the unguarded
     * topicListMap.get(...).getList() calls elsewhere depend on init having run.
     */
    private Map<CacheTagEnum, TopicListNetRespondBean> topicListMap; // 话题列表缓存bean,包括 CacheTagEnum.HotTopicListAll/HotTopicListNormal/HotTopicListAudio/UserFollowTopicList 四个缓存
    /**
     * When this map comes from disk, init adds no missing types, so get() can return null for a
     * type the stored map lacks. isHasCacheByTag therefore checks containsKey first.
     */
    private Map<GlobalConstant.BannerListTypeEnum, List<Banner>> bannerListMap; // banner列表缓存bean，包括 TopicBannerList/WelfareBannerList 两个缓存
    /**
     * Holds at most one entry, because setUnSubmitComment clears the map before each put; it is
     * never written to disk.
     */
    private Map<String, String> unSubmitCommentMap = new HashMap<>();   // 写帖子评论缓存，存储<帖子ID，未提交评论内容>（非持久化存储）

    /**
     * 初始化缓存
     */
    public void init() {
        // 启动页相关
        homepageNetRespondBean = GlobalDataCacheForDiskTools.getHomepage();
        // The home page and travel list are left null when disk has nothing, unlike the lists
        // below, which get empty defaults.
        travelListNetRespondBean = GlobalDataCacheForDiskTools.getTravelList();

        // 初始化新闻帖子列表
        newsPostsList = GlobalDataCacheForDiskTools.getNewsPostsList();
        // A missing feed becomes an empty bean that is not on its last page, so later
        // getList().addAll and size() calls never meet null and the first LoadMore is still
        // allowed.
        if (newsPostsList == null)
            newsPostsList = new PostsListNetRespondBean(false, new ArrayList<Posts>());
        // 初始化图片帖子列表
        imagesPostsList = GlobalDataCacheForDiskTools.getImagesPostsList();
        if (imagesPostsList == null)
            imagesPostsList = new PostsListNetRespondBean(false, new ArrayList<Posts>());
        // 初始化明星主页帖子列表
        starPostsList = GlobalDataCacheForDiskTools.getStarPostsList();
        if (starPostsList == null)
            starPostsList = new PostsListNetRespondBean(false, new ArrayList<Posts>());
        // 初始化我的粉丝帖子列表
        fansPostsList = GlobalDataCacheForDiskTools.getFansPostsList();
        if (fansPostsList == null)
            fansPostsList = new PostsListNetRespondBean(false, new ArrayList<Posts>());
        // 初始化话题主页帖子列表
        topicPostsListMap = GlobalDataCacheForDiskTools.getTopicPostsList();
        if (topicPostsListMap == null)
            topicPostsListMap = new HashMap<>();

        // 初始化私信消息列表
        messageList = GlobalDataCacheForDiskTools.getMessageList();
        if (messageList == null)
            messageList = new MessageListNetRespondBean(false, new ArrayList<>());
        // 初始化通知消息列表
        noticeList = GlobalDataCacheForDiskTools.getNoticeList();
        if (noticeList == null)
            noticeList = new NoticeListNetRespondBean(false, new ArrayList<>());

        // 初始化话题列表
        topicListMap = GlobalDataCacheForDiskTools.getTopicList();
        // Fills in any of the four topic-list keys the stored map lacks, so each key is present
        // even if the disk copy was partial.
        if (topicListMap == null)
            topicListMap = new HashMap<>();
        if (!topicListMap.containsKey(CacheTagEnum.HotTopicListAll))
            topicListMap.put(CacheTagEnum.HotTopicListAll, new TopicListNetRespondBean(false, new ArrayList<Topic>()));
        if (!topicListMap.containsKey(CacheTagEnum.HotTopicListNormal))
            topicListMap.put(CacheTagEnum.HotTopicListNormal, new TopicListNetRespondBean(false, new ArrayList<Topic>()));
        if (!topicListMap.containsKey(CacheTagEnum.HotTopicListAudio))
            topicListMap.put(CacheTagEnum.HotTopicListAudio, new TopicListNetRespondBean(false, new ArrayList<Topic>()));
        if (!topicListMap.containsKey(CacheTagEnum.UserFollowTopicList))
            topicListMap.put(CacheTagEnum.UserFollowTopicList, new TopicListNetRespondBean(false, new ArrayList<Topic>()));

        // 初始化bannerList
        bannerListMap = GlobalDataCacheForDiskTools.getBannerList();
        // Every BannerListTypeEnum value gets an empty list only when the whole map is missing
        // from disk.
        if (bannerListMap == null) {
            bannerListMap = new HashMap<>();
            for (GlobalConstant.BannerListTypeEnum bannerListTypeEnum : GlobalConstant.BannerListTypeEnum.values()) {
                bannerListMap.put(bannerListTypeEnum, new ArrayList<Banner>());
            }
        }
    }

    /**
     * 获取数据缓存（返回类型与CacheTagEnum的映射关系由使用者自己保证）
     * <p>
     * -----------------------------------------------
     * CacheTagEnum.Homepage     --> HomepageNetRespondBean（启动页缓存）
     * CacheTagEnum.TravelList     --> TravelListNetRespondBean（启动页旅行列表缓存）
     * CacheTagEnum.NewsPostsList     --> PostsListNetRespondBean（新闻帖子列表缓存）
     * CacheTagEnum.ImagesPostsList     --> PostsListNetRespondBean（图片帖子列表缓存）
     * CacheTagEnum.StarPostsList     --> PostsListNetRespondBean（明星首页帖子列表缓存）
     * CacheTagEnum.FansPostsList     --> PostsListNetRespondBean（我的粉丝帖子列表缓存）
     * CacheTagEnum.MessageList     --> MessageListNetRespondBean（私信消息列表缓存）
     * CacheTagEnum.NoticeList     --> NoticeListNetRespondBean（通知消息列表缓存）
     * CacheTagEnum.HotTopicListAll/HotTopicListNormal/HotTopicListAudio/UserFollowTopicList     --> TopicListNetRespondBean（话题列表缓存）
     * CacheTagEnum.TopicBannerList/WelfareBannerList     --> List<Banner> （banner List缓存）
     * -----------------------------------------------
     */
    public <CacheData> CacheData getCacheByTag(CacheTagEnum cacheTag) {
        // CacheData is inferred from the caller's assignment, so the cast is unchecked here. A tag
        // paired with the wrong target type fails with ClassCastException at the call site.
        // TopicPostsList and FamilyPostsList fall to default and give null, as can Homepage or
        // TravelList before any data exists. Each result is the live cached object, not a copy
        // made here.
        CacheData resultDataCache = null;
        switch (cacheTag) {
            case Homepage:
                resultDataCache = (CacheData) homepageNetRespondBean;
                break;
            case TravelList:
                resultDataCache = (CacheData) travelListNetRespondBean;
                break;
            case NewsPostsList:
                resultDataCache = (CacheData) newsPostsList;
                break;
            case ImagesPostsList:
                resultDataCache = (CacheData) imagesPostsList;
                break;
            case StarPostsList:
                resultDataCache = (CacheData) starPostsList;
                break;
            case FansPostsList:
                resultDataCache = (CacheData) fansPostsList;
                break;
            case MessageList:
                resultDataCache = (CacheData) messageList;
                break;
            case NoticeList:
                resultDataCache = (CacheData) noticeList;
                break;
            case TopicBannerList:
                // May return null if the banner map came from disk without an entry for this type.
                resultDataCache = (CacheData) bannerListMap.get(GlobalConstant.BannerListTypeEnum.Topic);
                break;
            case WelfareBannerList:
                resultDataCache = (CacheData) bannerListMap.get(GlobalConstant.BannerListTypeEnum.Welfare);
                break;
            case HotTopicListAll:
                resultDataCache = (CacheData) topicListMap.get(CacheTagEnum.HotTopicListAll);
                break;
            case HotTopicListNormal:
                resultDataCache = (CacheData) topicListMap.get(CacheTagEnum.HotTopicListNormal);
                break;
            case HotTopicListAudio:
                resultDataCache = (CacheData) topicListMap.get(CacheTagEnum.HotTopicListAudio);
                break;
            case UserFollowTopicList:
                resultDataCache = (CacheData) topicListMap.get(CacheTagEnum.UserFollowTopicList);
                break;
            default:
                // 没有相应的cacheTag
                break;
        }
        return resultDataCache;
    }

    /**
     * 获取数据缓存，包含根据itemId映射的数据缓存（返回类型与CacheTagEnum的映射关系由使用者自己保证）
     * <p>
     * -----------------------------------------------
     * CacheTagEnum.TopicPostsList   -->  PostsListNetRespondBean（话题主页帖子列表缓存）
     * CacheTagEnum.FamilyPostsList   -->  PostsListNetRespondBean（同门帖子列表缓存）
     * -----------------------------------------------
     * 其他不支持itemId映射的CacheTag：利用上方本模块提供的 <code>getCacheByTag(cacheTag)</code> 方法映射；
     */
    public <CacheData> CacheData getCacheByTagAndItemId(CacheTagEnum cacheTag, String itemId) {
        // For TopicPostsList a missing id first gets an empty bean, so this tag never yields null.
        // FamilyPostsList returns null for an unknown id, and any other tag returns null.
        CacheData resultDataCache = null;
        switch (cacheTag) {
            case TopicPostsList:
                // This lookup has a side effect: the new empty entry stays in topicPostsListMap
                // and is saved by the next storeAllCacheToDevice.
                if (!topicPostsListMap.containsKey(itemId))
                    topicPostsListMap.put(itemId, new PostsListNetRespondBean(false, new ArrayList<Posts>()));
                resultDataCache = (CacheData) topicPostsListMap.get(itemId);
                break;
            case FamilyPostsList:
                resultDataCache = (CacheData) familyPostsListMap.get(itemId);
                break;
            default:
                break;
        }
        return resultDataCache;
    }

    /* ------------------------------------------------------------------------------------------------------------------------- */

    /**
     * 增量式更新列表（包括判断请求刷新方向）
     * <p>
     * 注意：列表插入操作，需要保证newDataFromServer的数据无重复
     */
    private void incrementalUpdateList(ListNetRespondBean localCahceDataSource, ListNetRespondBean newDataFromServer, ListNetRequestBean netRequestBean) {
        // LoadMore appends the page and takes the server's last-page flag. Every other direction
        // counts as a refresh. Example: cache [C,B,A] and refresh result [E,D]. With isLastPage
        // true the cache becomes [E,D,C,B,A] and its own last-page flag is kept. With false it
        // becomes [E,D] and the flag is set false, dropping older items so that later LoadMore
        // calls fetch past D again.
        if (netRequestBean.getDirection() == GlobalConstant.ListRequestDirectionEnum.LoadMore) {
            localCahceDataSource.setLastPage(newDataFromServer.isLastPage());
            localCahceDataSource.getList().addAll(newDataFromServer.getList());
        } else {
            if (newDataFromServer.isLastPage()) {
                // 该请求返回列表已最新，在旧列表从头部插入即可
                localCahceDataSource.getList().addAll(0, newDataFromServer.getList());
            } else {
                // 该请求返回的列表非最新，清空旧列表，添加新列表，并且置为非最后一页
                localCahceDataSource.getList().clear();
                localCahceDataSource.getList().addAll(newDataFromServer.getList());
                localCahceDataSource.setLastPage(false);
            }
        }
    }

    /**
     * 追加更新列表
     */
    private void updateList(ListNetRespondBean localCahceDataSource, ListNetRespondBean newDataFromServer) {
        // Unlike incrementalUpdateList, this ignores the request direction and always appends.
        // Loading the first page again without clearCacheByTag leaves the earlier items in place,
        // so they repeat.
        localCahceDataSource.setLastPage(newDataFromServer.isLastPage());
        localCahceDataSource.getList().addAll(newDataFromServer.getList());
    }

    /* --------------------------------------------- 缓存支持的模块 ----------------------------------------------- */

    /**
     * 缓存模块的数据
     *
     * @param netRequestBean  缓存模块的数据在 RequestBean 中提供
     * @param netRespondBean  缓存模块的数据在 RespondBean 中提供
     */
    public <NetRequestBean, NetRespondBean> void cacheNetRespondBean(NetRequestBean netRequestBean, NetRespondBean netRespondBean) {
        // Only the first matching branch of the instanceof chain runs. The user-info block at the
        // end is checked separately, so Tip, GiveProp and WelfarePropExchange requests pass
        // through both. A request type not named anywhere changes nothing.
        if (netRequestBean instanceof HomepageNetRequestBean) {
            // 启动页
            homepageNetRespondBean = (HomepageNetRespondBean) netRespondBean;

        } else if (netRequestBean instanceof PostsListNetRequestBean) {
            // 帖子列表
            PostsListNetRequestBean postsListNetRequestBean = (PostsListNetRequestBean) netRequestBean;
            PostsListNetRespondBean postsListNetRespondBean = (PostsListNetRespondBean) netRespondBean;
            // The request type chooses the target feed; User goes to fansPostsList. Any type
            // without a case is not cached.
            switch (postsListNetRequestBean.getType()) {
                case News:
                    incrementalUpdateList(newsPostsList, postsListNetRespondBean, postsListNetRequestBean);
                    break;
                case Images:
                    incrementalUpdateList(imagesPostsList, postsListNetRespondBean, postsListNetRequestBean);
                    break;
                case Star:
                    incrementalUpdateList(starPostsList, postsListNetRespondBean, postsListNetRequestBean);
                    break;
                case User:
                    incrementalUpdateList(fansPostsList, postsListNetRespondBean, postsListNetRequestBean);
                    break;
                case TopicPosts:
                    // For topic feeds the request's params string is the topic id used as the map
                    // key.
                    String topicId = postsListNetRequestBean.getParams();
                    // An empty bean is created before merging so that incrementalUpdateList always
                    // gets a non-null target.
                    if (!topicPostsListMap.containsKey(topicId))
                        topicPostsListMap.put(topicId, new PostsListNetRespondBean(false, new ArrayList<Posts>()));
                    incrementalUpdateList(topicPostsListMap.get(topicId), postsListNetRespondBean, postsListNetRequestBean);
                    break;
                default:
                    break;
            }

        } else if (netRequestBean instanceof TravelListNetRequestBean) {
            // 更新启动页旅行列表缓存（覆盖式更新）
            travelListNetRespondBean = (TravelListNetRespondBean) netRespondBean;
            // 并且对列表个旅行先进行一次排序
            travelListNetRespondBean.sortTravel();

        } else if (netRequestBean instanceof MessageListNetRequestBean) {
            // 消息列表
            incrementalUpdateList(messageList, (ListNetRespondBean) netRespondBean, (ListNetRequestBean) netRequestBean);

        } else if (netRequestBean instanceof NoticeListNetRequestBean) {
            // 获取通知
            incrementalUpdateList(noticeList, (ListNetRespondBean) netRespondBean, (ListNetRequestBean) netRequestBean);

        } else if (netRequestBean instanceof TopicListNetRequestBean) {
            // 获取话题列表
            TopicListNetRequestBean topicListNetRequestBean = (TopicListNetRequestBean) netRequestBean;
            // Only UserFollow and Hot sort types are cached; other sort types change nothing. For
            // Hot, a null topic type selects the all-topics list, and Normal or Audio select their
            // own lists.
            if (topicListNetRequestBean.getSortType() == GlobalConstant.TopicSortTypeEnum.UserFollow)
                // 获取用户关注话题列表
                updateList(topicListMap.get(CacheTagEnum.UserFollowTopicList), (ListNetRespondBean) netRespondBean);
            else if (topicListNetRequestBean.getSortType() == GlobalConstant.TopicSortTypeEnum.Hot) {
                // 获取热门话题列表
                if (topicListNetRequestBean.getTopicType() == null)
                    updateList(topicListMap.get(CacheTagEnum.HotTopicListAll), (ListNetRespondBean) netRespondBean);
                else if (topicListNetRequestBean.getTopicType() == GlobalConstant.TopicTypeEnum.Normal)
                    updateList(topicListMap.get(CacheTagEnum.HotTopicListNormal), (ListNetRespondBean) netRespondBean);
                else if (topicListNetRequestBean.getTopicType() == GlobalConstant.TopicTypeEnum.Audio)
                    updateList(topicListMap.get(CacheTagEnum.HotTopicListAudio), (ListNetRespondBean) netRespondBean);
            }

        } else if (netRequestBean instanceof BannerListNetRequestBean) {
            // banner
            BannerListNetRequestBean bannerListNetRequestBean = (BannerListNetRequestBean) netRequestBean;
            BannerListNetRespondBean bannerListNetRepondBean = (BannerListNetRespondBean) netRespondBean;
            // Replaces the cached list for this banner type with the response's list object as a
            // whole; no merging takes place.
            bannerListMap.put(bannerListNetRequestBean.getBannerListTypeEnum(), bannerListNetRepondBean.getList());

        } else if (netRequestBean instanceof FollowTopicNetRequestBean) {
            // 关注话题
            syncTopicFollowState(true, ((FollowTopicNetRequestBean) netRequestBean).getTopic());

        } else if (netRequestBean instanceof UnfollowTopicNetRequestBean) {
            // 取消关注话题
            syncTopicFollowState(false, ((UnfollowTopicNetRequestBean) netRequestBean).getTopic());

        } else if (netRequestBean instanceof WriteCommentNetRequestBean) {
            // 提交评论, 评论数+1，如果是明星登录，标记明星已访问
            WriteCommentNetRequestBean writeCommentNetRequestBean = (WriteCommentNetRequestBean) netRequestBean;
            // This changes the posts object carried by the request, not an entry looked up in the
            // feeds. A star login also sets the visit flag on the same object.
            writeCommentNetRequestBean.getSourcePosts().commentNumPlus();
            if (LoginManageSingleton.getInstance.isStarLogin())
                writeCommentNetRequestBean.getSourcePosts().setIsHztVisit(true);

        } else if (netRequestBean instanceof DeleteCommentNetRequestBean) {
            // 删除评论, 评论数-1
            ((DeleteCommentNetRequestBean) netRequestBean).getSourcePosts().commentNumLess();

        } else if (netRequestBean instanceof CommentListNetRequestBean) {
            // 更新评论列表时，同时更新评论数总计
            CommentListNetRequestBean commentListNetRequestBean = (CommentListNetRequestBean) netRequestBean;
            CommentListNetRespondBean commentListNetRespondBean = (CommentListNetRespondBean) netRespondBean;
            // Sets the count to the server's total, which overrides any earlier local +1 or -1
            // changes made by the WriteComment and DeleteComment branches.
            commentListNetRequestBean.getPosts().setCommentNum(commentListNetRespondBean.getTotal());

        } else if (netRequestBean instanceof PostsDetailNetRequestBean) {
            // 帖子详情
            PostsDetailNetRequestBean postsDetailNetRequestBean = (PostsDetailNetRequestBean) netRequestBean;
            PostsDetailNetRespondBean postsDetailNetRespondBean = (PostsDetailNetRespondBean) netRespondBean;
            // 同步列表中帖子的内容
            List<Posts> localCachePostsList = new ArrayList<>();
            // The list starts empty, so News, Star and any other type without a case, and a topic
            // id with no cached feed, leave nothing to sync.
            switch (postsDetailNetRequestBean.getPostsType()) {
                case Images:
                    localCachePostsList = imagesPostsList.getList();
                    break;
                case User:
                    localCachePostsList = fansPostsList.getList();
                    break;
                case TopicPosts:
                    String topicId = postsDetailNetRequestBean.getTopicId();
                    if (topicPostsListMap.containsKey(topicId))
                        localCachePostsList = topicPostsListMap.get(topicId).getList();
                    break;
                default:
                    break;
            }
            // Only the first cached post equal to the detail response is updated, in place through
            // replaceToOther, so screens holding that object see the new content.
            for (Posts localCachePosts : localCachePostsList) {
                if (localCachePosts.equals(postsDetailNetRespondBean.getPosts())) {
                    localCachePosts.replaceToOther(postsDetailNetRespondBean.getPosts());
                    break;
                }
            }

        } else if (netRequestBean instanceof TipNetRequestBean) {
            // 打赏
            for (Posts posts : fansPostsList.getList()) {
                // Adds the logged-in user's icon to the tipper info of the first matching post in
                // the fans feed. getLatestLoginNetRespondBean() is dereferenced without a check,
                // so a login is assumed.
                if (posts.equals(((TipNetRequestBean) netRequestBean).getPosts())) {
                    posts.getTipInfo().addTipper(LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getUserIconUrl());
                    break;
                }
            }
            // 具体话题主页的打赏帖子也缓存
            String topicId = ((TipNetRequestBean) netRequestBean).getPosts().getTopicId();
            // The tipped post's topic id picks the topic feed; when no feed is cached for that
            // topic only the fans feed is updated.
            if (topicPostsListMap.containsKey(topicId))
                // 存在该话题的缓存
                for (Posts posts : topicPostsListMap.get(topicId).getList()) {
                    if (posts.equals(((TipNetRequestBean) netRequestBean).getPosts())) {
                        posts.getTipInfo().addTipper(LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getUserIconUrl());
                        break;
                    }
                }

        } else if (netRequestBean instanceof DeleteCommentReplyNetRequestBean) {
            // 删除评论回复
            ((DeleteCommentReplyNetRequestBean) netRequestBean).getComment().setLandlordReply("");

        } else if (netRequestBean instanceof ReplyCommentNetRequestBean) {
            // 评论回复
            ((ReplyCommentNetRequestBean) netRequestBean).getComment().setLandlordReply(((ReplyCommentNetRequestBean) netRequestBean).getContent());

        } else if (netRequestBean instanceof WelfarePropExchangeNetRequestBean) {
            // 兑换道具，更新剩余数目
            ((WelfarePropExchangeNetRequestBean) netRequestBean).getWelfareActivity().setPropRemainingNumber(((WelfarePropExchangeNetRespondBean) netRespondBean).getRemainingPropNumber());

        } else if (netRequestBean instanceof StarHomePageDetailNetRequestBean) {
            // 更新明星的在线状态
            HeartbeatManageSingleton.getInstance.setHztOnline(((StarHomePageDetailNetRespondBean) netRespondBean).getUserInfo().isOnline());

        } else if (netRequestBean instanceof GuestBookReplyNetRequestBean) {
            // 留言板回复之后，不做缓存处理

        } else if (netRequestBean instanceof SubmitPostsNetRequestBean) {
            // 发帖请求成功后，发送广播接受该状态
            if (((SubmitPostsNetRespondBean) netRespondBean).isFirst())
                // 第一次发帖状态要告知后续步骤
                ToolsForThisProject.sendBroadcast(GlobalConstant.BroadcastAction.FirstSubmitPosts);

        } else if (netRequestBean instanceof GivePropNetRequestBean) {
            // 赠送道具成功，赠送状态
            GivePropNetRespondBean givePropNetRespondBean = (GivePropNetRespondBean) netRespondBean;
            // The broadcast is sent only on the first give. The action is the enum constant's
            // name, and the topic id, name and type go in extras under the keys TopicId, TopicName
            // and TopicType.
            if (givePropNetRespondBean.isFirst()) {
                // 第一次赠送道具状态要告知后续步骤
                Intent intent = new Intent(GlobalConstant.BroadcastAction.FirstGiveProp.name());
                intent.putExtra("TopicId", givePropNetRespondBean.getTopicId());
                intent.putExtra("TopicName", givePropNetRespondBean.getTopicName());
                intent.putExtra("TopicType", givePropNetRespondBean.getTopicType());
                ToolsForThisProject.sendBroadcast(intent);
            }
        }

        // 全局更新用户信息（登录类型的请求可以更新用户信息）
        if ((netRequestBean instanceof RegisterNetRequestBean
                || netRequestBean instanceof LoginNetRequestBean
                || netRequestBean instanceof UpdateUserInfoNetRequestBean
                || netRequestBean instanceof OauthLoginNetRequestBean
                || netRequestBean instanceof SigninNetRequestBean
                || netRequestBean instanceof GetUserInfoNetRequestBean
                || netRequestBean instanceof ParticipateWelfareActivityNetRequestBean
                || netRequestBean instanceof TipNetRequestBean
                || netRequestBean instanceof UserPassTestNetRequestBean
                || netRequestBean instanceof GivePropNetRequestBean
                || netRequestBean instanceof BuyPropNetRequestBean
                || netRequestBean instanceof WelfarePropExchangeNetRequestBean)
                && !((netRequestBean instanceof GetUserInfoNetRequestBean) && !(LoginManageSingleton.getInstance.isHasLoginUser() && ((GetUserInfoNetRequestBean) netRequestBean).getUserId().equals(LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getUserId())))) {
            // The block is entered for the listed request types. A GetUserInfo request is excluded
            // when nobody is logged in or when its user id differs from the current login's id, so
            // looking up another user never overwrites the current user. The user info is then
            // taken from the response according to its type; a response of any type not checked
            // below leaves this null and skips the update.
            LoginNetRespondBean currentLoginUserLatestInfo = null;
            if (netRespondBean instanceof LoginNetRespondBean)
                currentLoginUserLatestInfo = (LoginNetRespondBean) netRespondBean;
            else if (netRespondBean instanceof SigninNetRespondBean) {
                // 签到
                SigninManageSingleton.getInstance.updateSinginInfo((SigninNetRespondBean) netRespondBean);
                // Sign-in data goes to SigninManageSingleton first; the user info nested in the
                // response then feeds the shared update below.
                currentLoginUserLatestInfo = ((SigninNetRespondBean) netRespondBean).getUserInfo();
            } else if (netRespondBean instanceof ParticipateWelfareActivityNetRespondBean)
                currentLoginUserLatestInfo = ((ParticipateWelfareActivityNetRespondBean) netRespondBean).getUserInfo();
            else if (netRespondBean instanceof WelfarePropExchangeNetRespondBean)
                currentLoginUserLatestInfo = ((WelfarePropExchangeNetRespondBean) netRespondBean).getUserInfo();
            else if (netRespondBean instanceof GivePropNetRespondBean)
                // 赠送道具更新用户信息
                currentLoginUserLatestInfo = ((GivePropNetRespondBean) netRespondBean).getUserInfo();
            if (currentLoginUserLatestInfo != null) {
                // Resets Followed or UnFollow on every topic in the all-topics hot list from the
                // fresh followed-id set.
                syncTopicHomepageHotTopicListFollowState(currentLoginUserLatestInfo.getFollowedTopicIdList());
                // The comparison must run before updateLoginUserInfo below replaces the stored
                // login data, otherwise it would compare the new set with itself. Example: stored
                // {t1}, new {t1,t2}: the sets differ, so the fans feed is cleared. With no login
                // user it is cleared as well. In both cases clearing is skipped while that
                // fragment is visible.
                if (!(LoginManageSingleton.getInstance.isHasLoginUser() && LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getFollowedTopicIdList().equals(currentLoginUserLatestInfo.getFollowedTopicIdList())))
                    // 无登录用户或关注话题列表发生变化，清空我的粉丝帖子列表
                    clearFansPostsList();

                // Stores the fresh user info as the current login; this comes only after the
                // follow-set comparison above.
                LoginManageSingleton.getInstance.updateLoginUserInfo(currentLoginUserLatestInfo);
            }
        }
    }

    /**
     * 同步话题主页热门话题列表中的关注状态
     */
    private void syncTopicHomepageHotTopicListFollowState(Set<String> userLatestFollowedTopicIdList) {
        // Only the HotTopicListAll list is visited; the Normal, Audio and user-follow lists are
        // not touched here.
        for (Topic topic : topicListMap.get(CacheTagEnum.HotTopicListAll).getList()) {
            if (userLatestFollowedTopicIdList.contains(topic.getTopicId()))
                topic.setTopicFollowStateEnum(Topic.TopicFollowStateEnum.Followed);
            else
                topic.setTopicFollowStateEnum(Topic.TopicFollowStateEnum.UnFollow);
        }
    }

    /**
     * 同步话题主页话题列表关注状态
     */
    private void syncTopicFollowState(boolean isFollowed, Topic destTopic) {
        // Marks only the first equal topic in the all-topics list. It then clears the fans feed,
        // subject to the visibility check, since the feed depends on followed topics.
        for (Topic topic : topicListMap.get(CacheTagEnum.HotTopicListAll).getList()) {
            if (topic.equals(destTopic)) {
                topic.setTopicFollowStateEnum(isFollowed ? Topic.TopicFollowStateEnum.Followed : Topic.TopicFollowStateEnum.UnFollow);
                break;
            }
        }
        clearFansPostsList();
        // Edits the logged-in user's followed-id set directly, so a login is assumed. Following
        // adds only the id. Unfollowing also removes the topic from the cached user-follow list,
        // using Topic.equals.
        if (isFollowed) {
            LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getFollowedTopicIdList().add(destTopic.getTopicId());
        } else {
            // 取消关注
            topicListMap.get(CacheTagEnum.UserFollowTopicList).getList().remove(destTopic);
            LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getFollowedTopicIdList().remove(destTopic.getTopicId());
        }
    }

    /* ------------------------------------------------------------缓存功能的外部支持接口------------------------------------------------------------ */

    /**
     * 获取缓存是否存在
     */
    public boolean isHasCacheByTag(CacheTagEnum cacheTag) {
        // Starts from true and switches to false per tag. Home page and travel list are judged by
        // null, and lists by having at least one item. TopicPostsList, FamilyPostsList and any
        // other tag reach default and report false; use isHasCacheByTagAndItemId for those.
        boolean isHasCache = true;
        switch (cacheTag) {
            case Homepage:
                isHasCache = (homepageNetRespondBean != null);
                break;
            case TravelList:
                if (travelListNetRespondBean == null)
                    isHasCache = false;
                break;
            case NewsPostsList:
                if (newsPostsList.getList().size() <= 0) isHasCache = false;
                break;
            case ImagesPostsList:
                if (imagesPostsList.getList().size() <= 0) isHasCache = false;
                break;
            case StarPostsList:
                if (starPostsList.getList().size() <= 0) isHasCache = false;
                break;
            case FansPostsList:
                if (fansPostsList.getList().size() <= 0) isHasCache = false;
                break;
            case MessageList:
                if (messageList.getList().size() <= 0) isHasCache = false;
                break;
            case NoticeList:
                if (noticeList.getList().size() <= 0) isHasCache = false;
                break;
            case TopicBannerList:
                // containsKey is needed because a banner map read from disk may lack this type,
                // and get() alone could return null.
                if (!(bannerListMap.containsKey(GlobalConstant.BannerListTypeEnum.Topic) && bannerListMap.get(GlobalConstant.BannerListTypeEnum.Topic).size() > 0))
                    isHasCache = false;
                break;
            case WelfareBannerList:
                if (!(bannerListMap.containsKey(GlobalConstant.BannerListTypeEnum.Welfare) && bannerListMap.get(GlobalConstant.BannerListTypeEnum.Welfare).size() > 0))
                    isHasCache = false;
                break;
            case HotTopicListAll:
                if (topicListMap.get(CacheTagEnum.HotTopicListAll).getList().size() <= 0) isHasCache = false;
                break;
            case HotTopicListNormal:
                if (topicListMap.get(CacheTagEnum.HotTopicListNormal).getList().size() <= 0) isHasCache = false;
                break;
            case HotTopicListAudio:
                if (topicListMap.get(CacheTagEnum.HotTopicListAudio).getList().size() <= 0) isHasCache = false;
                break;
            case UserFollowTopicList:
                if (topicListMap.get(CacheTagEnum.UserFollowTopicList).getList().size() <= 0) isHasCache = false;
                break;
            default:
                isHasCache = false;
                break;
        }
        return isHasCache;
    }

    /**
     * 获取缓存是否存在
     */
    public boolean isHasCacheByTagAndItemId(CacheTagEnum cacheTag, String itemId) {
        // Reports true only when the id has an entry with at least one post; any tag other than
        // TopicPostsList and FamilyPostsList reports false. Unlike getCacheByTagAndItemId, it
        // never creates an entry.
        boolean isHasCache = true;
        switch (cacheTag) {
            case TopicPostsList:
                if (!(topicPostsListMap.containsKey(itemId) && topicPostsListMap.get(itemId).getList().size() > 0))
                    isHasCache = false;
                break;
            case FamilyPostsList:
                if (!familyPostsListMap.containsKey(itemId) || familyPostsListMap.get(itemId).getList().size() <= 0)
                    isHasCache = false;
                break;
            default:
                isHasCache = false;
                break;
        }
        return isHasCache;
    }

    /**
     * 清空缓存
     */
    public void clearCacheByTag(CacheTagEnum cacheTag) {
        // Only message, notice and the four topic-list tags are handled; any other tag is a no-op.
        if (cacheTag == CacheTagEnum.MessageList)
            messageList.clear();
        else if (cacheTag == CacheTagEnum.NoticeList)
            noticeList.clear();
        else if (cacheTag == CacheTagEnum.HotTopicListAll)
            topicListMap.get(CacheTagEnum.HotTopicListAll).clear();
        else if (cacheTag == CacheTagEnum.HotTopicListNormal)
            topicListMap.get(CacheTagEnum.HotTopicListNormal).clear();
        else if (cacheTag == CacheTagEnum.HotTopicListAudio)
            topicListMap.get(CacheTagEnum.HotTopicListAudio).clear();
        else if (cacheTag == CacheTagEnum.UserFollowTopicList)
            topicListMap.get(CacheTagEnum.UserFollowTopicList).clear();
    }

    /**
     * 支持未提交的评论本地存储，以供再次进入详情页时载入评论
     *
     * @param postsId 评论所属帖子ID
     */
    public String getUnSubmitComment(String postsId) {
        // Returns null when no draft is stored for the id, including after a draft for a different
        // post replaced it.
        return unSubmitCommentMap.get(postsId);
    }

    /**
     * Example: saving a draft for post A and then one for post B leaves only B's, so
     * getUnSubmitComment(A) returns null.
     */
    public void setUnSubmitComment(String postsId, String unSubmitComment) {
        // 只存一个，更新缓存时，清空其他未提交的评论
        unSubmitCommentMap.clear();
        unSubmitCommentMap.put(postsId, unSubmitComment);
    }

    /**
     * 获取列表锚点ID（默认返回为空字符串）
     */
    public String getListAnchorId(CacheTagEnum cacheTag, GlobalConstant.ListRequestDirectionEnum direction) {
        // For Refresh the anchor is the first item's creation timestamp, and for any other
        // direction the last item's. Example: [E,D,C] gives E's timestamp on Refresh and C's on
        // LoadMore. Tags outside the six list caches, or an empty list, give the empty string.
        // Items are cast to ListItem.
        String anchorId = "";
        List listItems = null;
        switch (cacheTag) {
            case NewsPostsList:
                listItems = newsPostsList.getList();
                break;
            case ImagesPostsList:
                listItems = imagesPostsList.getList();
                break;
            case StarPostsList:
                listItems = starPostsList.getList();
                break;
            case FansPostsList:
                listItems = fansPostsList.getList();
                break;
            case MessageList:
                listItems = messageList.getList();
                break;
            case NoticeList:
                listItems = noticeList.getList();
                break;
            default:
                break;
        }
        if (listItems != null && listItems.size() > 0) {
            if (direction == GlobalConstant.ListRequestDirectionEnum.Refresh)
                anchorId = ((ListItem) listItems.get(0)).getCreateTimestamp();
            else
                anchorId = ((ListItem) listItems.get(listItems.size() - 1)).getCreateTimestamp();
        }
        return anchorId;
    }

    /**
     * 获取列表锚点ID（默认返回为空字符串，包含根据itemId映射的数据缓存）
     */
    public String getListAnchorId(CacheTagEnum cacheTag, GlobalConstant.ListRequestDirectionEnum direction, String itemId) {
        // Works like the two-argument form but on the per-id post maps. An unsupported tag, an
        // unknown id or an empty list gives the empty string; items are cast to Posts.
        String anchorId = "";
        Map<String, PostsListNetRespondBean> specificMap = null;
        switch (cacheTag) {
            case TopicPostsList:
                specificMap = topicPostsListMap;
                break;
            case FamilyPostsList:
                specificMap = familyPostsListMap;
                break;
            default:
                break;
        }
        if (specificMap != null && specificMap.containsKey(itemId) && specificMap.get(itemId).getList().size() > 0) {
            if (direction == GlobalConstant.ListRequestDirectionEnum.Refresh)
                anchorId = ((Posts) specificMap.get(itemId).getList().get(0)).getCreateTimestamp();
            else
                anchorId = ((Posts) specificMap.get(itemId).getList().get(specificMap.get(itemId).getList().size() - 1)).getCreateTimestamp();
        }
        return anchorId;
    }

    /**
     * 切换账号时，更新缓存
     */
    public void changeAccountClear() {
        // Clears only data tied to a user: the fans feed, messages, notices and the followed-topic
        // list, and marks every topic in the all-topics list as UnFollow. News, image and star
        // feeds, banners, the home page and the Normal and Audio topic lists are kept.
        fansPostsList.clear();
        messageList.clear();
        noticeList.clear();
        for (Topic topic : topicListMap.get(CacheTagEnum.HotTopicListAll).getList()) {
            topic.setTopicFollowStateEnum(Topic.TopicFollowStateEnum.UnFollow);
        }
        topicListMap.get(CacheTagEnum.UserFollowTopicList).clear();
    }

    /**
     * 在我的粉丝碎片不可见的情况下，清空我的粉丝帖子列表，以保证重新进入页面时，更新该列表
     */
    private void clearFansPostsList() {
        // While the fans-feed fragment is showing, its list is left intact so it does not empty
        // under the user; the feed is cleared on a later call made while the fragment is hidden.
        if (!GlobalDataCacheForMemorySingleton.getInstance.isFansPostsListFragmentVisible()) {
            fansPostsList.clear();
        }
    }

    /**
     * 存储当前所有的缓存到设备
     */
    public void storeAllCacheToDevice() {
        // Mirrors the getters used in init. It must run after init, since fields such as
        // newsPostsList are null before then; homepageNetRespondBean and travelListNetRespondBean
        // may still be null when passed.
        GlobalDataCacheForDiskTools.setHomepage(homepageNetRespondBean);
        GlobalDataCacheForDiskTools.setTravelList(travelListNetRespondBean);
        GlobalDataCacheForDiskTools.setNewsPostsList(newsPostsList);
        GlobalDataCacheForDiskTools.setImagesPostsList(imagesPostsList);
        GlobalDataCacheForDiskTools.setStarPostsList(starPostsList);
        GlobalDataCacheForDiskTools.setFansPostsList(fansPostsList);
        GlobalDataCacheForDiskTools.setTopicPostsList(topicPostsListMap);
        GlobalDataCacheForDiskTools.setMessageList(messageList);
        GlobalDataCacheForDiskTools.setNoticeList(noticeList);
        GlobalDataCacheForDiskTools.setBannerList(bannerListMap);
    }


    /* ---------------------------------- (枚举)缓存Tag用于分类存储各个模块的数据 -------------------------------------- */

    // 注意：使用缓存TAG需要与各个类型对应数据结果的映射关系，由使用者自己保证
    public enum CacheTagEnum {
        // 启动页
        Homepage,
        TravelList,
        // 帖子
        NewsPostsList,
        ImagesPostsList,
        StarPostsList,
        FansPostsList,
        /**
         * TopicPostsList and FamilyPostsList are keyed by an extra id and work only with the
         * AndItemId methods and the three-argument getListAnchorId; the single-tag methods treat
         * them as having no cache.
         */
        TopicPostsList,
        FamilyPostsList,
        // 消息
        MessageList,
        NoticeList,
        // 话题
        HotTopicListAll,
        /**
         * These two share the HotTopicListAll storage scheme in topicListMap but are filled only
         * by Hot-sorted requests with a Normal or Audio topic type.
         */
        HotTopicListNormal,
        HotTopicListAudio,
        UserFollowTopicList,
        // banner
        TopicBannerList,
        /**
         * The two banner tags map to the Topic and Welfare keys of bannerListMap in getCacheByTag
         * and isHasCacheByTag.
         */
        WelfareBannerList
    }
}
