/*
 * Keeps the app's in-memory copy of server list and detail responses, loads it from disk in init
 * and writes trimmed copies back in storeAllCacheToDevice. After each network call,
 * cacheNetRespondBean picks a branch by request type and merges the response into the matching
 * field. A branch either replaces the cached value, appends to it, or prepends and replaces
 * through incrementalUpdateList, and the method then refreshes the logged-in user's info through
 * LoginManageSingleton. Screens read through getCacheByTag, getCacheByTagAndItemId and
 * getCacheForChannelPostsList, check the isHasCache methods first, and ask the getListAnchorId
 * methods for the timestamp to send with the next refresh or load-more request. init must run
 * before any other method, since most fields stay null until it does.
 */
package core_lib.engine_helper.project;

import android.content.Intent;

import cn.belriria.core.sybelia.domain_layer.model.ListItem;
import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBean;
import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.engine_helper.interfaces.ICacheNetRespondBean;

import core_lib.domainbean_model.BannerList.BannerListNetRequestBean;
import core_lib.domainbean_model.BannerList.BannerListNetRespondBean;
import core_lib.domainbean_model.BuyProp.BuyPropNetRequestBean;
import core_lib.domainbean_model.ChannelDetail.ChannelDetailNetRequestBean;
import core_lib.domainbean_model.ChannelPostsList.ChannelPostsListNetRequestBean;
import core_lib.domainbean_model.CommentList.CommentListNetRequestBean;
import core_lib.domainbean_model.CommentList.CommentListNetRespondBean;
import core_lib.domainbean_model.DeleteComment.DeleteCommentNetRequestBean;
import core_lib.domainbean_model.DeleteCommentReply.DeleteCommentReplyNetRequestBean;
import core_lib.domainbean_model.FollowTopic.FollowTopicNetRequestBean;
import core_lib.domainbean_model.FootPrintList.FootPrintListNetRequestBean;
import core_lib.domainbean_model.FootPrintList.FootPrintListNetRespondBean;
import core_lib.domainbean_model.GetUserInfo.GetUserInfoNetRequestBean;
import core_lib.domainbean_model.GiveProp.GivePropNetRequestBean;
import core_lib.domainbean_model.GiveProp.GivePropNetRespondBean;
import core_lib.domainbean_model.GuestBookReply.GuestBookReplyNetRequestBean;
import core_lib.domainbean_model.Homepage.HZTBanner;
import core_lib.domainbean_model.Homepage.HomepageNetRequestBean;
import core_lib.domainbean_model.Homepage.HomepageNetRespondBean;
import core_lib.domainbean_model.Login.LoginNetRequestBean;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.MessageList.MessageListNetRequestBean;
import core_lib.domainbean_model.MessageList.MessageListNetRespondBean;
import core_lib.domainbean_model.NewPostsList.NewPostsListNetRequestBean;
import core_lib.domainbean_model.NewPostsList.NewPostsListNetRespondBean;
import core_lib.domainbean_model.NewPostsList.PostsChannel;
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
import core_lib.domainbean_model.ReSignin.ReSigninNetRequestBean;
import core_lib.domainbean_model.ReSignin.ReSigninNetRespondBean;
import core_lib.domainbean_model.Register.RegisterNetRequestBean;
import core_lib.domainbean_model.ReplyComment.ReplyCommentNetRequestBean;
import core_lib.domainbean_model.Signin.SigninNetRequestBean;
import core_lib.domainbean_model.Signin.SigninNetRespondBean;
import core_lib.domainbean_model.StarHomePageDetail.StarHomePageDetailNetRequestBean;
import core_lib.domainbean_model.StarHomePageDetail.StarHomePageDetailNetRespondBean;
import core_lib.domainbean_model.StarResourceHomepage.StarResourceHomepageNetRequestBean;
import core_lib.domainbean_model.StarResourceHomepage.StarResourceHomepageNetRespondBean;
import core_lib.domainbean_model.StarResourceHomepage.StarSubject;
import core_lib.domainbean_model.StarResourceList.StarResourceListNetRequestBean;
import core_lib.domainbean_model.StarResourceList.StarResourceListNetRespondBean;
import core_lib.domainbean_model.SubjectInfo.SubjectInfoNetRequestBean;
import core_lib.domainbean_model.SubjectResourceList.SubjectResourceListNetRequestBean;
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
import core_lib.domainbean_model.UserCenterBg.UserCenterBgNetRequestBean;
import core_lib.domainbean_model.UserCenterBg.UserCenterBgNetRespondBean;
import core_lib.domainbean_model.UserPassTest.UserPassTestNetRequestBean;
import core_lib.domainbean_model.WearAchievement.WearAchievementNetRequestBean;
import core_lib.domainbean_model.WearAchievement.WearAchievementNetRespondBean;
import core_lib.domainbean_model.WelfarePropExchange.WelfarePropExchangeNetRequestBean;
import core_lib.domainbean_model.WelfarePropExchange.WelfarePropExchangeNetRespondBean;
import core_lib.domainbean_model.WriteComment.WriteCommentNetRequestBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.global_data_cache.GlobalDataCacheForDiskTools;
import core_lib.global_data_cache.GlobalDataCacheForMemorySingleton;
import core_lib.project_module.HeartbeatManageSingleton;
import core_lib.project_module.LoginManageSingleton;
import core_lib.project_module.SigninManageSingleton;
import core_lib.toolutils.ToolsForThisProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 网络请求缓存管理类
 * <p>
 * 大致分为三个部分：
 * 1）由于大部分的网络请求的Response数据来自列表（如，Posts列表，Topic列表等），所以本类内有很多列表本地持久化
 * 和非本地持久化数据缓存的缓存。
 * 2）本类的列表缓存中有不同列表时刷新列表的策略在本类的updateList()和incrementalUpdateList()函数中；对于列表非本地缓存持久化缓存，还有
 * 其它的一些内部的方法来更新一些列表。
 * 3）在一次网络请求中，要将一个请求结果中对缓存有影响的数据都更新过来。这些代码在
 * cacheNetRespondBean()函数中。
 */
@SuppressWarnings("all")
public enum CacheManageSingleton implements ICacheNetRespondBean {
    /**
     * The enum's only constant is the process-wide instance, so every caller reads and writes the
     * same fields.
     */
    getInstance;

    // 本地缓存标识
    public enum CacheTagEnum {
        /**
         * Selects which cache a lookup targets. getCacheByTag, isHasCacheByTag and getListAnchorId
         * handle the single-instance tags, while TopicPostsList, StarSubjectList, TagPostsList and
         * ChannelHomePage are handled by the item-id variants. A tag that a switch does not list
         * gives null, false or an empty anchor.
         */
        Homepage,
        TravelList,
        NewsPostsList,
        StarPostsList,
        FansPostsList, TopicPostsList,
        MessageList,
        NoticeList,
        HotTopicListAll, HotTopicListNormal, HotTopicListAudio,
        TopicBannerList,
        WelfareBannerList,
        StarResourceCenterHomepage,
        StarResourceOfImage, StarResourceOfVideo, StarResourceOfAudio,
        StarSubjectList,
        FootPrintList,
        StarInfo,
        TagPostsList,
        ChannelHomePage,
        ChannelPostsList,
    }

    private final String TAG = getClass().getSimpleName();

    // 网络请求缓存之本地持久化缓存
    private HomepageNetRespondBean homepageNetRespondBean;
    /**
     * Replaced wholesale by each travel-list response and sorted at that point; stays null after
     * init if nothing was on disk.
     */
    private TravelListNetRespondBean travelListNetRespondBean;
    /**
     * The news, star and fan posts lists are created empty in init when absent, so getList() is
     * never called on null; they grow through incrementalUpdateList.
     */
    private PostsListNetRespondBean newsPostsList;
    private PostsListNetRespondBean starPostsList;

    private PostsListNetRespondBean fansPostsList;
    /**
     * Keyed by topic id, taken from the request's params. Entries are created empty on first
     * lookup, and only responses for the All property are stored here.
     */
    private Map<String, PostsListNetRespondBean> topicPostsListMap = new HashMap<>();
    private MessageListNetRespondBean messageList;
    private NoticeListNetRespondBean noticeList;
    /**
     * After init this map always contains the three hot-topic keys, so get() on them does not
     * return null. The values grow by appending in updateList.
     */
    private Map<CacheTagEnum, TopicListNetRespondBean> topicListMap;
    /**
     * Keyed by banner type; each BannerList response replaces the list for its type. Only a map
     * missing from disk is pre-filled with empty lists, so the checks below test containsKey
     * first.
     */
    private Map<GlobalConstant.BannerListTypeEnum, List<HZTBanner>> bannerListMap;
    /**
     * Replaced by each resource-homepage response, whose recommended subjects are also merged into
     * starSubjectList.
     */
    private StarResourceHomepageNetRespondBean starResourceHomepageNetRespondBean;
    private StarResourceListNetRespondBean starResourceOfImage;
    private StarResourceListNetRespondBean starResourceOfVideo;
    private FootPrintListNetRespondBean footPrintListNetRespondBean;
    /**
     * Profile of the star account, overwritten by Homepage and StarHomePageDetail responses; may
     * be null after init.
     */
    private LoginNetRespondBean starInfo;
    private StarResourceListNetRespondBean starResourceOfAudio;

    /**
     * Keyed by subject id. Entries are added or updated in place from resource-homepage and
     * subject-info responses, while subject resource list responses only touch subjects already
     * present.
     */
    private Map<String, StarSubject> starSubjectList;
    /**
     * Tag posts lists keyed by tag id, filled through incrementalUpdateList.
     */
    private Map<String, NewPostsListNetRespondBean> newPostsListMap;
    // 频道详情页缓存
    private Map<String, PostsChannel> channelHomePageMap;
    /**
     * Keyed by channel id plus query type, as built by getKeyForChannelPostsList, so each query
     * type of a channel has its own list.
     */
    private Map<String, NewPostsListNetRespondBean> channelPostsListMap;

    // 简单网络请求缓存之不需要缓存的数据
    private Map<String, String> unSubmitCommentMap = new HashMap<>();

    /**
     * Loads every persisted cache from disk and fills gaps with empty beans or maps, so later
     * methods can call getList() and get() without null checks. Homepage, travel list, star info
     * and the resource homepage are left null when absent, which is why isHasCacheByTag tests them
     * against null.
     */
    public void init() {
        homepageNetRespondBean = GlobalDataCacheForDiskTools.getHomepage();
        travelListNetRespondBean = GlobalDataCacheForDiskTools.getTravelList();

        // When these were written by storeAllCacheToDevice, each list on disk holds at most 10
        // posts and has lastPage false, so after a restart load-more resumes after the restored
        // posts.
        newsPostsList = GlobalDataCacheForDiskTools.getNewsPostsList();
        if (newsPostsList == null) {
            newsPostsList = new PostsListNetRespondBean();
        }
        starPostsList = GlobalDataCacheForDiskTools.getStarPostsList();
        if (starPostsList == null) {
            starPostsList = new PostsListNetRespondBean();
        }
        fansPostsList = GlobalDataCacheForDiskTools.getFansPostsList();
        if (fansPostsList == null) {
            fansPostsList = new PostsListNetRespondBean();
        }
        topicPostsListMap = GlobalDataCacheForDiskTools.getTopicPostsList();
        if (topicPostsListMap == null) {
            topicPostsListMap = new HashMap<>();
        }
        messageList = GlobalDataCacheForDiskTools.getMessageList();
        if (messageList == null) {
            messageList = new MessageListNetRespondBean();
        }
        noticeList = GlobalDataCacheForDiskTools.getNoticeList();
        if (noticeList == null) {
            noticeList = new NoticeListNetRespondBean();
        }
        topicListMap = GlobalDataCacheForDiskTools.getTopicList();
        if (topicListMap == null) {
            topicListMap = new HashMap<>();
        }
        // These three keys are read without checks by getCacheByTag, isHasCacheByTag,
        // clearCacheByTag, cacheNetRespondBean and the follow-state methods, so a map restored
        // from disk that lacks one of them gets an empty bean here.
        if (!topicListMap.containsKey(CacheTagEnum.HotTopicListAll)) {
            topicListMap.put(CacheTagEnum.HotTopicListAll, new TopicListNetRespondBean());
        }
        if (!topicListMap.containsKey(CacheTagEnum.HotTopicListNormal)) {
            topicListMap.put(CacheTagEnum.HotTopicListNormal, new TopicListNetRespondBean());
        }
        if (!topicListMap.containsKey(CacheTagEnum.HotTopicListAudio)) {
            topicListMap.put(CacheTagEnum.HotTopicListAudio, new TopicListNetRespondBean());
        }
        bannerListMap = GlobalDataCacheForDiskTools.getBannerList();
        if (bannerListMap == null) {
            bannerListMap = new HashMap<>();
            for (GlobalConstant.BannerListTypeEnum bannerListTypeEnum : GlobalConstant.BannerListTypeEnum.values()) {
                bannerListMap.put(bannerListTypeEnum, new ArrayList<>());
            }
        }
        starResourceHomepageNetRespondBean = GlobalDataCacheForDiskTools.getStarResourceCenterHomepage();
        if (starResourceHomepageNetRespondBean != null) {
            // 不使用缓存中的热门事件
            starResourceHomepageNetRespondBean.setHotEvent(null);
        }
        starResourceOfImage = GlobalDataCacheForDiskTools.getStarResourceOfImage();
        if (starResourceOfImage == null) {
            starResourceOfImage = new StarResourceListNetRespondBean();
        }
        starResourceOfVideo = GlobalDataCacheForDiskTools.getStarResourceOfVideo();
        if (starResourceOfVideo == null) {
            starResourceOfVideo = new StarResourceListNetRespondBean();
        }
        starSubjectList = GlobalDataCacheForDiskTools.getStarSubjectList();
        if (starSubjectList == null) {
            starSubjectList = new HashMap<>();
        }
        footPrintListNetRespondBean = GlobalDataCacheForDiskTools.getFootPrintList();
        if (footPrintListNetRespondBean == null) {
            footPrintListNetRespondBean = new FootPrintListNetRespondBean();
        }
        starInfo = GlobalDataCacheForDiskTools.getStarInfo();
        newPostsListMap = GlobalDataCacheForDiskTools.getNewPostsListMap();
        if (newPostsListMap == null) {
            newPostsListMap = new HashMap<>();
        }
        channelHomePageMap = new HashMap<>();
        channelPostsListMap = GlobalDataCacheForDiskTools.getChannelPostsListMap();
        if (channelPostsListMap == null) {
            channelPostsListMap = new HashMap<>();
        }
    }

    /**
     * The generic return type lets callers assign the result without a cast. The unchecked cast
     * means a wrong target type only fails with ClassCastException at the caller's assignment.
     * Returns null for tags not listed, and for Homepage, TravelList, StarResourceCenterHomepage
     * and StarInfo when nothing is cached. The cached objects themselves are returned, so a caller
     * changing them changes the cache.
     */
    public <CacheData> CacheData getCacheByTag(CacheTagEnum cacheTag) {
        CacheData cacheData = null;
        switch (cacheTag) {
            case Homepage:
                cacheData = (CacheData) homepageNetRespondBean;
                break;
            case TravelList:
                cacheData = (CacheData) travelListNetRespondBean;
                break;
            case NewsPostsList:
                cacheData = (CacheData) newsPostsList;
                break;
            case StarPostsList:
                cacheData = (CacheData) starPostsList;
                break;
            case FansPostsList:
                cacheData = (CacheData) fansPostsList;
                break;
            case MessageList:
                cacheData = (CacheData) messageList;
                break;
            case NoticeList:
                cacheData = (CacheData) noticeList;
                break;
            case TopicBannerList:
                cacheData = (CacheData) bannerListMap.get(GlobalConstant.BannerListTypeEnum.Topic);
                break;
            case WelfareBannerList:
                cacheData = (CacheData) bannerListMap.get(GlobalConstant.BannerListTypeEnum.Welfare);
                break;
            case HotTopicListAll:
                cacheData = (CacheData) topicListMap.get(CacheTagEnum.HotTopicListAll);
                break;
            case HotTopicListNormal:
                cacheData = (CacheData) topicListMap.get(CacheTagEnum.HotTopicListNormal);
                break;
            case HotTopicListAudio:
                cacheData = (CacheData) topicListMap.get(CacheTagEnum.HotTopicListAudio);
                break;
            case StarResourceCenterHomepage:
                cacheData = (CacheData) starResourceHomepageNetRespondBean;
                break;
            case StarResourceOfImage:
                cacheData = (CacheData) starResourceOfImage;
                break;
            case StarResourceOfVideo:
                cacheData = (CacheData) starResourceOfVideo;
                break;
            case FootPrintList:
                cacheData = (CacheData) footPrintListNetRespondBean;
                break;
            case StarInfo:
                cacheData = (CacheData) starInfo;
                break;
        }
        return cacheData;
    }

    /**
     * TopicPostsList and TagPostsList create and store an empty bean when the id is missing, so
     * they never return null and the new entry is persisted later too. StarSubjectList and
     * ChannelHomePage return null for an unknown id. Example: asking TopicPostsList for an id
     * never seen adds an empty PostsListNetRespondBean under that id and returns it.
     */
    public <CacheData> CacheData getCacheByTagAndItemId(CacheTagEnum cacheTag, String itemId) {
        CacheData cacheData = null;
        switch (cacheTag) {
            case TopicPostsList:
                if (!topicPostsListMap.containsKey(itemId)) {
                    topicPostsListMap.put(itemId, new PostsListNetRespondBean());
                }
                cacheData = (CacheData) topicPostsListMap.get(itemId);
                break;
            case StarSubjectList:
                cacheData = (CacheData) starSubjectList.get(itemId);
                break;
            case TagPostsList:
                // 不存在时创建一个空的CacheBean
                if (!newPostsListMap.containsKey(itemId)) {
                    newPostsListMap.put(itemId, new NewPostsListNetRespondBean());
                }
                cacheData = (CacheData) newPostsListMap.get(itemId);
                break;
            case ChannelHomePage:
                cacheData = (CacheData) channelHomePageMap.get(itemId);
                break;
        }

        return cacheData;
    }

    /**
     * Builds the composite key, then creates and stores an empty list on first use. The result is
     * never null, and repeated calls share the one bean that cacheNetRespondBean also appends to.
     */
    public NewPostsListNetRespondBean getCacheForChannelPostsList(GlobalConstant.PostsQueryTypeEnum channelQueryType, String channelId) {
        String key = getKeyForChannelPostsList(channelQueryType, channelId);
        if (!channelPostsListMap.containsKey(key)) {
            channelPostsListMap.put(key, new NewPostsListNetRespondBean());
        }
        return channelPostsListMap.get(key);
    }

    /**
     * Always appends the server page and copies its last-page flag, whatever direction the request
     * had. The hot-topic lists use this, so to start over from page one a caller has to empty the
     * list with clearCacheByTag first; otherwise the page lands after the old entries.
     */
    private void updateList(ListNetRespondBean localCahceDataSource, ListNetRespondBean newDataFromServer) {
        localCahceDataSource.setLastPage(newDataFromServer.isLastPage());
        localCahceDataSource.getList().addAll(newDataFromServer.getList());
    }

    /**
     * Merges one page into a cached list according to the request direction. LoadMore appends to
     * the tail and takes the server's last-page flag, which tells whether more pages exist. Any
     * other direction treats the page as newer items, and the server's last-page flag then means
     * the page reaches the items already cached, so those are kept.
     */
    private void incrementalUpdateList(ListNetRespondBean localCacheDataSource, ListNetRespondBean newDataFromServer, ListNetRequestBean netRequestBean) {
        if (netRequestBean.getDirection() == ListRequestDirectionEnum.LoadMore) {
            localCacheDataSource.setLastPage(newDataFromServer.isLastPage());
            localCacheDataSource.getList().addAll(newDataFromServer.getList());
        } else {
            // Example: 20 items are cached and a refresh returns 5. With isLastPage true the list
            // becomes 25 with the 5 new ones first, and the old flag is left as it was. With
            // isLastPage false the list is reset to those 5 and the flag set false, so load-more
            // keeps fetching.
            if (newDataFromServer.isLastPage()) {
                // 新数据与已有数据相连，插入到列表头部
                localCacheDataSource.getList().addAll(0, newDataFromServer.getList());
            } else {
                // 已可以完全和列表中已有数据断开
                localCacheDataSource.getList().clear();
                localCacheDataSource.getList().addAll(newDataFromServer.getList());
                localCacheDataSource.setLastPage(false);
            }
        }
    }

    /**
     * Called with each request and its parsed response. The first if-chain picks one branch by
     * request type and updates the matching cache or the objects the request carries, such as a
     * posts' comment count. The second block then runs for account-related requests, so Tip,
     * GiveProp and WelfarePropExchange requests pass through both stages.
     */
    @Override
    public <NetRequestBean, NetRespondBean> void cacheNetRespondBean(NetRequestBean netRequestBean, NetRespondBean netRespondBean) {
        // Replaces the cached homepage and also overwrites starInfo from it, so whichever of
        // Homepage and StarHomePageDetail arrived last decides starInfo.
        if (netRequestBean instanceof HomepageNetRequestBean) {
            homepageNetRespondBean = (HomepageNetRespondBean) netRespondBean;
            // 同步登录用户相关数据
            starInfo = homepageNetRespondBean.getStarInfo();
        } else if (netRequestBean instanceof PostsListNetRequestBean) {
            PostsListNetRequestBean listNetRequestBean = (PostsListNetRequestBean) netRequestBean;
            PostsListNetRespondBean listNetRespondBean = (PostsListNetRespondBean) netRespondBean;
            // Each posts type has its own list; types not listed in this switch are not cached.
            switch (listNetRequestBean.getType()) {
                case News:
                    incrementalUpdateList(newsPostsList, listNetRespondBean, listNetRequestBean);
                    break;
                case Star:
                    incrementalUpdateList(starPostsList, listNetRespondBean, listNetRequestBean);
                    break;
                case User:
                    incrementalUpdateList(fansPostsList, listNetRespondBean, listNetRequestBean);
                    break;
                case TopicPosts:
                    // Only the All property is cached per topic. Responses for any other property
                    // are dropped, so each topic keeps a single unfiltered list.
                    if (listNetRequestBean.getProperty() == GlobalConstant.PostsPropertyTypeEnum.All) {
                        String topicId = listNetRequestBean.getParams();
                        if (!topicPostsListMap.containsKey(topicId)) {
                            topicPostsListMap.put(topicId, new PostsListNetRespondBean());
                        }
                        incrementalUpdateList(topicPostsListMap.get(topicId), listNetRespondBean, listNetRequestBean);
                    }
                    break;
            }
        } else if (netRequestBean instanceof TravelListNetRequestBean) {
            // The travel list is not merged by page: each response replaces the cache and is
            // sorted before anything reads it.
            travelListNetRespondBean = (TravelListNetRespondBean) netRespondBean;
            travelListNetRespondBean.sortTravel();
        } else if (netRequestBean instanceof MessageListNetRequestBean) {
            // Messages and notices merge page by page according to the request's direction.
            incrementalUpdateList(messageList, (ListNetRespondBean) netRespondBean, (ListNetRequestBean) netRequestBean);
        } else if (netRequestBean instanceof NoticeListNetRequestBean) {
            incrementalUpdateList(noticeList, (ListNetRespondBean) netRespondBean, (ListNetRequestBean) netRequestBean);
        } else if (netRequestBean instanceof TopicListNetRequestBean) {
            TopicListNetRequestBean topicListNetRequestBean = (TopicListNetRequestBean) netRequestBean;
            switch (topicListNetRequestBean.getTopicType()) {
                case All:
                    // Hot-topic lists use plain appending through updateList, not
                    // incrementalUpdateList.
                    updateList(topicListMap.get(CacheTagEnum.HotTopicListAll), (ListNetRespondBean) netRespondBean);
                    break;
                case Normal:
                    updateList(topicListMap.get(CacheTagEnum.HotTopicListNormal), (ListNetRespondBean) netRespondBean);
                    break;
                case Audio:
                    updateList(topicListMap.get(CacheTagEnum.HotTopicListAudio), (ListNetRespondBean) netRespondBean);
                    break;
            }
        } else if (netRequestBean instanceof BannerListNetRequestBean) {
            // Replaces the whole list for that banner type with the response's list object.
            bannerListMap.put(((BannerListNetRequestBean) netRequestBean).getBannerListTypeEnum(), ((BannerListNetRespondBean) netRespondBean).getList());
        } else if (netRequestBean instanceof FollowTopicNetRequestBean) {
            // Follow and unfollow use the topic carried by the request; the response is not read.
            syncTopicFollowState(true, ((FollowTopicNetRequestBean) netRequestBean).getTopic());
        } else if (netRequestBean instanceof UnfollowTopicNetRequestBean) {
            syncTopicFollowState(false, ((UnfollowTopicNetRequestBean) netRequestBean).getTopic());
        } else if (netRequestBean instanceof WriteCommentNetRequestBean) {
            ((WriteCommentNetRequestBean) netRequestBean).getSourcePosts().commentNumPlus();
            // The posts object carried by the request is changed in place, so any screen holding
            // that same object sees the new comment count. When a star account is logged in, the
            // posts is also flagged through setIsHztVisit(true).
            if (LoginManageSingleton.getInstance.isStarLogin()) {
                ((WriteCommentNetRequestBean) netRequestBean).getSourcePosts().setIsHztVisit(true);
            }

        } else if (netRequestBean instanceof DeleteCommentNetRequestBean) {
            ((DeleteCommentNetRequestBean) netRequestBean).getSourcePosts().commentNumLess();
        } else if (netRequestBean instanceof CommentListNetRequestBean) {
            ((CommentListNetRequestBean) netRequestBean).getPosts().setCommentNum(((CommentListNetRespondBean) netRespondBean).getTotal());
        } else if (netRequestBean instanceof PostsDetailNetRequestBean) {
            // Refreshes a cached copy of the detailed posts so lists show the new data. Only the
            // fan posts list and the per-topic list are searched; other posts types leave the
            // empty list in place and nothing changes.
            PostsDetailNetRequestBean postsDetailNetRequestBean = (PostsDetailNetRequestBean) netRequestBean;
            PostsDetailNetRespondBean postsDetailNetRespondBean = (PostsDetailNetRespondBean) netRespondBean;
            List<Posts> localCachePostsList = new ArrayList<>();
            switch (postsDetailNetRequestBean.getPostsType()) {
                case User:
                    localCachePostsList = fansPostsList.getList();
                    break;
                case TopicPosts:
                    String topicId = postsDetailNetRequestBean.getTopicId();
                    // A topic with no cached list is skipped; no entry is created for it.
                    if (topicPostsListMap.containsKey(topicId)) {
                        localCachePostsList = topicPostsListMap.get(topicId).getList();
                    }
                    break;
            }
            // Posts.equals decides the match. Only the first equal entry is refreshed, in place
            // through replaceToOther, which keeps its position in the list.
            for (Posts localCachePosts : localCachePostsList) {
                if (localCachePosts.equals(postsDetailNetRespondBean.getPosts())) {
                    localCachePosts.replaceToOther(postsDetailNetRespondBean.getPosts());
                    break;
                }
            }
        } else if (netRequestBean instanceof TipNetRequestBean) {
            ((TipNetRequestBean) netRequestBean).getPosts().getTipInfo().addTipper(LoginManageSingleton.getInstance.getLatestLoginNetRespondBean());
        } else if (netRequestBean instanceof DeleteCommentReplyNetRequestBean) {
            ((DeleteCommentReplyNetRequestBean) netRequestBean).getComment().setLandlordReply("");  //删除回复后恢复评论对象原来的landlordReply为空。
        } else if (netRequestBean instanceof ReplyCommentNetRequestBean) {
            ((ReplyCommentNetRequestBean) netRequestBean).getComment().setLandlordReply(((ReplyCommentNetRequestBean) netRequestBean).getContent());  //发表回复后设置评论对象的landlordReply值。
        } else if (netRequestBean instanceof WelfarePropExchangeNetRequestBean) {
            ((WelfarePropExchangeNetRequestBean) netRequestBean).getWelfareActivity().setPropRemainingNumber(((WelfarePropExchangeNetRespondBean) netRespondBean).getRemainingPropNumber());
        } else if (netRequestBean instanceof StarHomePageDetailNetRequestBean) {
            // Copies the star's online flag into the heartbeat manager and stores the returned
            // user info as starInfo.
            HeartbeatManageSingleton.getInstance.setHztOnline(((StarHomePageDetailNetRespondBean) netRespondBean).getUserInfo().isOnline());
            starInfo = ((StarHomePageDetailNetRespondBean) netRespondBean).getUserInfo();
        } else if (netRequestBean instanceof GuestBookReplyNetRequestBean) {

        } else if (netRequestBean instanceof SubmitPostsNetRequestBean) {
            // A first-time submission only triggers a broadcast; the cache itself is not changed.
            if (((SubmitPostsNetRespondBean) netRespondBean).isFirst()) {
                ToolsForThisProject.sendBroadcast(GlobalConstant.BroadcastAction.FirstSubmitPosts);
            }
        } else if (netRequestBean instanceof GivePropNetRequestBean) {
            GivePropNetRespondBean givePropNetRespondBean = (GivePropNetRespondBean) netRespondBean;
            if (givePropNetRespondBean.isFirst()) {
                // The broadcast action is the enum constant's name. The topic id, name and type
                // from the response travel as extras under the keys TopicId, TopicName and
                // TopicType.
                Intent intent = new Intent(GlobalConstant.BroadcastAction.FirstGiveProp.name());
                intent.putExtra("TopicId", givePropNetRespondBean.getTopicId());
                intent.putExtra("TopicName", givePropNetRespondBean.getTopicName());
                intent.putExtra("TopicType", givePropNetRespondBean.getTopicType());
                ToolsForThisProject.sendBroadcast(intent);
            }
        } else if (netRequestBean instanceof StarResourceHomepageNetRequestBean) {
            starResourceHomepageNetRespondBean = (StarResourceHomepageNetRespondBean) netRespondBean;
            // Merges the recommended subjects into starSubjectList. Known ids keep their cached
            // object, which updateSubjectInfo updates, while new ids are stored as given. Subjects
            // cached earlier but not recommended now stay in the map.
            for (StarSubject recommendSubject : starResourceHomepageNetRespondBean.getRecommendSubjects()) {
                if (starSubjectList.containsKey(recommendSubject.getSubjectId())) {
                    starSubjectList.get(recommendSubject.getSubjectId()).updateSubjectInfo(recommendSubject);
                } else {
                    starSubjectList.put(recommendSubject.getSubjectId(), recommendSubject);
                }
            }
        } else if (netRequestBean instanceof StarResourceListNetRequestBean) {
            StarResourceListNetRequestBean starResourceListNetRequestBean = (StarResourceListNetRequestBean) netRequestBean;
            switch (starResourceListNetRequestBean.getResType()) {
                case Image:
                    incrementalUpdateList(starResourceOfImage, (ListNetRespondBean) netRespondBean, (ListNetRequestBean) netRequestBean);
                    // The total is copied separately because incrementalUpdateList only moves the
                    // list and the last-page flag.
                    starResourceOfImage.setTotal(((StarResourceListNetRespondBean) netRespondBean).getTotal());
                    break;
                case Video:
                    incrementalUpdateList(starResourceOfVideo, (ListNetRespondBean) netRespondBean, (ListNetRequestBean) netRequestBean);
                    starResourceOfVideo.setTotal(((StarResourceListNetRespondBean) netRespondBean).getTotal());
                    break;
            }
        } else if (netRequestBean instanceof SubjectResourceListNetRequestBean) {
            SubjectResourceListNetRequestBean subjectResourceListNetRequestBean = (SubjectResourceListNetRequestBean) netRequestBean;
            // Responses for a subject not yet in starSubjectList are dropped. Image lists merge
            // page by page, while a Video response replaces the subject's whole video entry.
            if (starSubjectList.containsKey(subjectResourceListNetRequestBean.getSubjectId())) {
                StarSubject starSubject = starSubjectList.get(subjectResourceListNetRequestBean.getSubjectId());
                switch (subjectResourceListNetRequestBean.getResType()) {
                    case Image:
                        incrementalUpdateList(starSubject.getResList().get(GlobalConstant.StarResTypeEnum.Image), (ListNetRespondBean) netRespondBean, (ListNetRequestBean) netRequestBean);
                        break;
                    case Video:
                        starSubject.getResList().put(GlobalConstant.StarResTypeEnum.Video, (StarResourceListNetRespondBean) netRespondBean);
                        break;
                }
            }
        } else if (netRequestBean instanceof SubjectInfoNetRequestBean) {
            SubjectInfoNetRequestBean subjectInfoNetRequestBean = (SubjectInfoNetRequestBean) netRequestBean;
            // The response itself is the StarSubject. An existing entry is updated in place;
            // otherwise the response object is stored under the request's subject id.
            if (starSubjectList.containsKey(subjectInfoNetRequestBean.getSubjectId())) {
                starSubjectList.get(subjectInfoNetRequestBean.getSubjectId()).updateSubjectInfo((StarSubject) netRespondBean);
            } else {
                starSubjectList.put(subjectInfoNetRequestBean.getSubjectId(), (StarSubject) netRespondBean);
            }
        } else if (netRequestBean instanceof FootPrintListNetRequestBean) {
            // Footprints merge page by page according to the request's direction.
            incrementalUpdateList(footPrintListNetRespondBean, (ListNetRespondBean) netRespondBean, (ListNetRequestBean) netRequestBean);
        } else if (netRequestBean instanceof NewPostsListNetRequestBean) {
            NewPostsListNetRequestBean newPostsListNetRequestBean = (NewPostsListNetRequestBean) netRequestBean;
            // getCacheByTagAndItemId creates the tag's list on first use, so the list passed here
            // is never null.
            incrementalUpdateList((ListNetRespondBean) getCacheByTagAndItemId(CacheTagEnum.TagPostsList, newPostsListNetRequestBean.getTagId()), (ListNetRespondBean) netRespondBean, (ListNetRequestBean) netRequestBean);
        } else if (netRequestBean instanceof ChannelDetailNetRequestBean) {
            ChannelDetailNetRequestBean requestBean = (ChannelDetailNetRequestBean) netRequestBean;
            // Stores the response object as the channel's home-page data, replacing any earlier
            // one.
            channelHomePageMap.put(requestBean.getChannelId(), (PostsChannel) netRespondBean);
        } else if (netRequestBean instanceof ChannelPostsListNetRequestBean) {
            ChannelPostsListNetRequestBean requestBean = (ChannelPostsListNetRequestBean) netRequestBean;
            // The request's type and channel id pick the list through the same composite key that
            // the readers use.
            incrementalUpdateList(getCacheForChannelPostsList(requestBean.getType(), requestBean.getChannelId()), (ListNetRespondBean) netRespondBean, (ListNetRequestBean) netRequestBean);
        }

        // Second stage, run for every request that may return fresh data about the logged-in
        // account, whatever the first stage did.
        if (netRequestBean instanceof RegisterNetRequestBean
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
                || netRequestBean instanceof WelfarePropExchangeNetRequestBean
                || netRequestBean instanceof WearAchievementNetRequestBean
                || netRequestBean instanceof UserCenterBgNetRequestBean
                || netRequestBean instanceof ReSigninNetRequestBean) {

            // A user-info response for someone other than the logged-in user, or one that arrives
            // with no one logged in, must not overwrite the login user, so the method stops here.
            if (netRequestBean instanceof GetUserInfoNetRequestBean) {
                // Request Data 要求获取的用户就是当前登陆用户
                if (!LoginManageSingleton.getInstance.isHasLoginUser() || !((GetUserInfoNetRequestBean) netRequestBean).getUserId().equals(LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getUserId())) {
                    return;
                }
            }

            // 从响应中取出当前登录用户的最新信息
            LoginNetRespondBean currentLoginUserLatestInfo = null;
            // Pulls the user info out of the response by its type. A response matching none of
            // these types leaves it null, and nothing below runs.
            if (netRespondBean instanceof LoginNetRespondBean) {
                currentLoginUserLatestInfo = (LoginNetRespondBean) netRespondBean;
            } else if (netRespondBean instanceof SigninNetRespondBean) {
                // Sign-in responses also feed SigninManageSingleton before the user info is taken
                // from them.
                SigninManageSingleton.getInstance.updateSinginInfo((SigninNetRespondBean) netRespondBean);
                currentLoginUserLatestInfo = ((SigninNetRespondBean) netRespondBean).getUserInfo();
            } else if (netRespondBean instanceof ParticipateWelfareActivityNetRespondBean) {
                currentLoginUserLatestInfo = ((ParticipateWelfareActivityNetRespondBean) netRespondBean).getUserInfo();
            } else if (netRespondBean instanceof WelfarePropExchangeNetRespondBean) {
                currentLoginUserLatestInfo = ((WelfarePropExchangeNetRespondBean) netRespondBean).getUserInfo();
            } else if (netRespondBean instanceof GivePropNetRespondBean) {
                currentLoginUserLatestInfo = ((GivePropNetRespondBean) netRespondBean).getUserInfo();
            } else if (netRespondBean instanceof WearAchievementNetRespondBean) {
                currentLoginUserLatestInfo = ((WearAchievementNetRespondBean) netRespondBean).getUserInfo();
            } else if (netRespondBean instanceof UserCenterBgNetRespondBean) {
                currentLoginUserLatestInfo = ((UserCenterBgNetRespondBean) netRespondBean).getUserInfo();
            } else if (netRespondBean instanceof ReSigninNetRespondBean) {
                currentLoginUserLatestInfo = ((ReSigninNetRespondBean) netRespondBean).getUserInfo();
            }
            // The followed topic id sets are compared before updateLoginUserInfo is called, so the
            // previous set is what gets compared. A changed set, or no previous login user,
            // resyncs the hot-topic follow marks and clears the fan posts list.
            if (currentLoginUserLatestInfo != null) {
                if (!LoginManageSingleton.getInstance.isHasLoginUser() || !LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getFollowedTopicIdList().equals(currentLoginUserLatestInfo.getFollowedTopicIdList())) {
                    syncTopicHomepageHotTopicListFollowState(currentLoginUserLatestInfo.getFollowedTopicIdList());
                    clearFansPostsList();
                }
                LoginManageSingleton.getInstance.updateLoginUserInfo(currentLoginUserLatestInfo);
            }
        }
    }

    /**
     * Marks each topic in the all-types hot list as followed when its id is in the set and as
     * unfollowed otherwise; the Normal and Audio lists are not touched.
     */
    private void syncTopicHomepageHotTopicListFollowState(Set<String> userLatestFollowedTopicIdList) {
        for (Topic topic : topicListMap.get(CacheTagEnum.HotTopicListAll).getList()) {
            if (userLatestFollowedTopicIdList.contains(topic.getTopicId())) {
                topic.setTopicFollowStateEnum(Topic.TopicFollowStateEnum.Followed);
            } else {
                topic.setTopicFollowStateEnum(Topic.TopicFollowStateEnum.UnFollow);
            }
        }
    }

    /**
     * Applies one follow or unfollow locally. It flips the first equal topic in the all-types hot
     * list, clears the fan posts list, and adds or removes the topic id in the login bean's
     * followed set. That keeps the set in step with the marks set here. Expects a logged-in user,
     * since it reads getLatestLoginNetRespondBean directly.
     */
    private void syncTopicFollowState(boolean isFollowed, Topic destTopic) {
        for (Topic topic : topicListMap.get(CacheTagEnum.HotTopicListAll).getList()) {
            if (topic.equals(destTopic)) {
                topic.setTopicFollowStateEnum(isFollowed ? Topic.TopicFollowStateEnum.Followed : Topic.TopicFollowStateEnum.UnFollow);
                break;
            }
        }
        clearFansPostsList();
        if (isFollowed) {
            LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getFollowedTopicIdList().add(destTopic.getTopicId());
        } else {
            LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getFollowedTopicIdList().remove(destTopic.getTopicId());
        }
    }

    /**
     * Lists count as cached only when non-empty, single beans only when non-null. The banner tags
     * also check the key, since a map restored from disk may lack one. Tags not listed, including
     * the item-id tags, give false.
     */
    public boolean isHasCacheByTag(CacheTagEnum cacheTag) {
        boolean isHasCache = true;
        switch (cacheTag) {
            case Homepage:
                isHasCache = homepageNetRespondBean != null;
                break;
            case TravelList:
                isHasCache = travelListNetRespondBean != null;
                break;
            case NewsPostsList:
                isHasCache = newsPostsList.getList().size() > 0;
                break;
            case StarPostsList:
                isHasCache = starPostsList.getList().size() > 0;
                break;
            case FansPostsList:
                isHasCache = fansPostsList.getList().size() > 0;
                break;
            case MessageList:
                isHasCache = messageList.getList().size() > 0;
                break;
            case NoticeList:
                isHasCache = noticeList.getList().size() > 0;
                break;
            case TopicBannerList:
                isHasCache = bannerListMap.containsKey(GlobalConstant.BannerListTypeEnum.Topic) && bannerListMap.get(GlobalConstant.BannerListTypeEnum.Topic).size() > 0;
                break;
            case WelfareBannerList:
                isHasCache = bannerListMap.containsKey(GlobalConstant.BannerListTypeEnum.Welfare) && bannerListMap.get(GlobalConstant.BannerListTypeEnum.Welfare).size() > 0;
                break;
            case HotTopicListAll:
                isHasCache = topicListMap.get(CacheTagEnum.HotTopicListAll).getList().size() > 0;
                break;
            case HotTopicListNormal:
                isHasCache = topicListMap.get(CacheTagEnum.HotTopicListNormal).getList().size() > 0;
                break;
            case HotTopicListAudio:
                isHasCache = topicListMap.get(CacheTagEnum.HotTopicListAudio).getList().size() > 0;
                break;
            case StarResourceCenterHomepage:
                isHasCache = starResourceHomepageNetRespondBean != null;
                break;
            case StarResourceOfImage:
                isHasCache = !starResourceOfImage.getList().isEmpty();
                break;
            case StarResourceOfVideo:
                isHasCache = !starResourceOfVideo.getList().isEmpty();
                break;
            case FootPrintList:
                isHasCache = !footPrintListNetRespondBean.getList().isEmpty();
                break;
            case StarInfo:
                isHasCache = !(starInfo == null);
                break;
            default:
                isHasCache = false;
                break;
        }
        return isHasCache;
    }

    /**
     * Topic and tag lists need an entry with at least one item, and unlike the getters these
     * checks do not create entries. A subject counts as cached as soon as its id is present.
     */
    public boolean isHasCacheByTagAndItemId(CacheTagEnum cacheTag, String itemId) {
        boolean isHasCache = true;
        switch (cacheTag) {
            case TopicPostsList:
                isHasCache = topicPostsListMap.containsKey(itemId) && topicPostsListMap.get(itemId).getList().size() > 0;
                break;
            case StarSubjectList:
                isHasCache = starSubjectList.containsKey(itemId);
                break;
            case TagPostsList:
                isHasCache = newPostsListMap.containsKey(itemId) && newPostsListMap.get(itemId).getList().size() > 0;
                break;
            case ChannelHomePage:
                isHasCache = channelHomePageMap.containsKey(itemId) && channelHomePageMap.get(itemId) != null;
                break;
            default:
                isHasCache = false;
                break;
        }
        return isHasCache;
    }

    /**
     * Goes through getCacheForChannelPostsList, so checking a new channel key also stores an empty
     * list for it.
     */
    public boolean isHasCacheForChannelPostsList(GlobalConstant.PostsQueryTypeEnum channelQueryType, String channelId) {
        return getCacheForChannelPostsList(channelQueryType, channelId).getList().size() > 0;
    }

    /**
     * Only the message, notice and three hot-topic caches can be emptied here; any other tag does
     * nothing.
     */
    public void clearCacheByTag(CacheTagEnum cacheTag) {
        if (cacheTag == CacheTagEnum.MessageList) {
            messageList.clear();
        } else if (cacheTag == CacheTagEnum.NoticeList) {
            noticeList.clear();
        } else if (cacheTag == CacheTagEnum.HotTopicListAll) {
            topicListMap.get(CacheTagEnum.HotTopicListAll).clear();
        } else if (cacheTag == CacheTagEnum.HotTopicListNormal) {
            topicListMap.get(CacheTagEnum.HotTopicListNormal).clear();
        } else if (cacheTag == CacheTagEnum.HotTopicListAudio) {
            topicListMap.get(CacheTagEnum.HotTopicListAudio).clear();
        }
    }

    /**
     * Returns null unless postsId is the one passed to the latest setUnSubmitComment.
     */
    public String getUnSubmitComment(String postsId) {
        return unSubmitCommentMap.get(postsId);
    }

    public void setUnSubmitComment(String postsId, String unSubmitComment) {
        // Clearing first keeps a single draft: saving one for posts B discards the draft for posts
        // A.
        unSubmitCommentMap.clear();
        unSubmitCommentMap.put(postsId, unSubmitComment);
    }

    /**
     * Picks the anchor timestamp for the next request. Refresh sends the newest item's
     * createTimestamp (index 0), and any other direction sends the oldest (last index). An empty
     * list or a tag not listed gives an empty string. Example: items with timestamps t3, t2, t1
     * give t3 for Refresh and t1 for LoadMore.
     */
    public String getListAnchorId(CacheTagEnum cacheTag, ListRequestDirectionEnum direction) {
        String anchorId = "";
        List list = null;
        switch (cacheTag) {
            case NewsPostsList:
                list = newsPostsList.getList();
                break;
            case StarPostsList:
                list = starPostsList.getList();
                break;
            case FansPostsList:
                list = fansPostsList.getList();
                break;
            case MessageList:
                list = messageList.getList();
                break;
            case NoticeList:
                list = noticeList.getList();
                break;
            case StarResourceOfImage:
                list = starResourceOfImage.getList();
                break;
            case StarResourceOfVideo:
                list = starResourceOfVideo.getList();
                break;
            case FootPrintList:
                list = footPrintListNetRespondBean.getList();
                break;
        }
        if (list != null && list.size() > 0) {
            if (direction == ListRequestDirectionEnum.Refresh) {
                anchorId = ((ListItem) list.get(0)).getCreateTimestamp();
            } else {
                anchorId = ((ListItem) list.get(list.size() - 1)).getCreateTimestamp();
            }
        }
        return anchorId;
    }

    /**
     * Applies the same anchor rule to per-id lists. Only TopicPostsList is handled, and an unknown
     * topic id yields an empty string without creating an entry.
     */
    public String getListAnchorId(CacheTagEnum cacheTag, ListRequestDirectionEnum direction, String itemId) {
        String anchorId = "";
        Map<String, PostsListNetRespondBean> postsListMap = null;
        switch (cacheTag) {
            case TopicPostsList:
                postsListMap = topicPostsListMap;
                break;
        }
        if (postsListMap != null && postsListMap.containsKey(itemId) && postsListMap.get(itemId).getList().size() > 0) {
            if (direction == ListRequestDirectionEnum.Refresh) {
                anchorId = ((Posts) postsListMap.get(itemId).getList().get(0)).getCreateTimestamp();
            } else {
                anchorId = ((Posts) postsListMap.get(itemId).getList().get(postsListMap.get(itemId).getList().size() - 1)).getCreateTimestamp();
            }
        }
        return anchorId;
    }

    /**
     * Reads the subject's resource list of the given type. A missing subject, resource map or type
     * entry, or an empty list, gives an empty string.
     */
    public String getListAnchorIdForStarSubjectList(GlobalConstant.StarResTypeEnum resType, ListRequestDirectionEnum direction, String subjectId) {
        String anchorId = "";
        if (starSubjectList.containsKey(subjectId)) {
            StarSubject starSubject = starSubjectList.get(subjectId);
            if (starSubject.getResList() != null && starSubject.getResList().get(resType) != null && starSubject.getResList().get(resType).getList().size() > 0) {
                if (direction == ListRequestDirectionEnum.Refresh) {
                    anchorId = starSubject.getResList().get(resType).getList().get(0).getCreateTimestamp();
                } else {
                    anchorId = starSubject.getResList().get(resType).getList().get(starSubject.getResList().get(resType).getList().size() - 1).getCreateTimestamp();
                }
            }
        }
        return anchorId;
    }

    /**
     * Looks up the tag's list without creating one, unlike getCacheByTagAndItemId, then applies
     * the first-or-last rule.
     */
    public String getListAnchorIdForNewPostsList(String postsTag, ListRequestDirectionEnum direction) {
        String anchorId = "";
        if (newPostsListMap.containsKey(postsTag)) {
            NewPostsListNetRespondBean newPostsListNetRespondBean = newPostsListMap.get(postsTag);
            if (newPostsListNetRespondBean.getList() != null && newPostsListNetRespondBean.getList().size() > 0) {
                if (direction == ListRequestDirectionEnum.Refresh) {
                    anchorId = newPostsListNetRespondBean.getList().get(0).getCreateTimestamp();
                } else {
                    anchorId = newPostsListNetRespondBean.getList().get(newPostsListNetRespondBean.getList().size() - 1).getCreateTimestamp();
                }
            }
        }
        return anchorId;
    }

    /**
     * Uses getCacheForChannelPostsList, so asking for an anchor also creates an empty list for a
     * new channel key, which then yields an empty string.
     */
    public String getListAnchorIdForChannelPostsList(GlobalConstant.PostsQueryTypeEnum channelQueryType, String channelId, ListRequestDirectionEnum direction) {
        String anchorId = "";
        NewPostsListNetRespondBean channelPostsListNetRespondBean = getCacheForChannelPostsList(channelQueryType, channelId);
        if (channelPostsListNetRespondBean.getList().size() > 0) {
            if (direction == ListRequestDirectionEnum.Refresh) {
                anchorId = channelPostsListNetRespondBean.getList().get(0).getCreateTimestamp();
            } else {
                anchorId = channelPostsListNetRespondBean.getList().get(channelPostsListNetRespondBean.getList().size() - 1).getCreateTimestamp();
            }
        }
        return anchorId;
    }

    /**
     * Drops the data tied to the previous account: fan posts, messages and notices are cleared,
     * and every hot topic in the all-types list is marked unfollowed. The Normal and Audio lists
     * and the per-topic posts lists are left as they are.
     */
    public void changeAccountClear() {
        fansPostsList.clear();
        messageList.clear();
        noticeList.clear();

        for (Topic topic : topicListMap.get(CacheTagEnum.HotTopicListAll).getList()) {
            topic.setTopicFollowStateEnum(Topic.TopicFollowStateEnum.UnFollow);
        }
    }

    /**
     * Skipped while the fan posts screen is visible, as reported by
     * GlobalDataCacheForMemorySingleton, so the list it shows is not emptied under it.
     */
    private void clearFansPostsList() {
        if (!GlobalDataCacheForMemorySingleton.getInstance.isFansPostsListFragmentVisible()) {
            fansPostsList.clear();
        }
    }

    /**
     * Writes the persisted caches through GlobalDataCacheForDiskTools. Paged posts lists are
     * written as trimmed copies holding at most their first 10 items, with lastPage forced to
     * false so a later load-more continues after the restored items. The in-memory lists are not
     * changed, and channelHomePageMap is not written.
     */
    public void storeAllCacheToDevice() {
        GlobalDataCacheForDiskTools.setHomepage(homepageNetRespondBean);
        GlobalDataCacheForDiskTools.setTravelList(travelListNetRespondBean);
        GlobalDataCacheForDiskTools.setNewsPostsList(newsPostsList);
        GlobalDataCacheForDiskTools.setStarPostsList(starPostsList);
        PostsListNetRespondBean fansPostsListForSerializable = new PostsListNetRespondBean();
        fansPostsListForSerializable.setTotal(fansPostsList.getTotal());
        fansPostsListForSerializable.setLastPage(false);
        // Example: 25 cached fan posts are saved as items 0 to 9, 6 cached posts are saved whole,
        // and an empty list is saved empty. addAll copies the subList elements into the new bean's
        // own list.
        if (fansPostsList.getList().size() > 0) {
            fansPostsListForSerializable.getList().addAll(fansPostsList.getList().subList(0, fansPostsList.getList().size() > 10 ? 10 : fansPostsList.getList().size()));
        }
        GlobalDataCacheForDiskTools.setFansPostsList(fansPostsListForSerializable);
        // Trims each topic's list the same way. Every key is written, including empty entries that
        // the getters created.
        Map<String, PostsListNetRespondBean> topicPostsListNetRespondBeanMap = new HashMap<>();
        Set<String> keys = topicPostsListMap.keySet();
        PostsListNetRespondBean topicPostsListNetRespondBean;
        for (String key : keys) {
            topicPostsListNetRespondBean = new PostsListNetRespondBean();
            topicPostsListNetRespondBean.setTotal(topicPostsListMap.get(key).getTotal());
            topicPostsListNetRespondBean.setLastPage(false);
            if (topicPostsListMap.get(key).getList().size() > 0) {
                topicPostsListNetRespondBean.getList().addAll(topicPostsListMap.get(key).getList().subList(0, topicPostsListMap.get(key).getList().size() > 10 ? 10 : topicPostsListMap.get(key).getList().size()));
            }
            topicPostsListNetRespondBeanMap.put(key, topicPostsListNetRespondBean);
        }
        GlobalDataCacheForDiskTools.setTopicPostsList(topicPostsListNetRespondBeanMap);
        GlobalDataCacheForDiskTools.setMessageList(messageList);
        GlobalDataCacheForDiskTools.setNoticeList(noticeList);
        GlobalDataCacheForDiskTools.setBannerList(bannerListMap);
        GlobalDataCacheForDiskTools.setStarResourceCenterHomepage(starResourceHomepageNetRespondBean);
        GlobalDataCacheForDiskTools.setStarResourceOfImage(starResourceOfImage);
        GlobalDataCacheForDiskTools.setStarResourceOfVideo(starResourceOfVideo);
        GlobalDataCacheForDiskTools.setStarSubjectList(starSubjectList);
        GlobalDataCacheForDiskTools.setFootPrintList(footPrintListNetRespondBean);
        GlobalDataCacheForDiskTools.setStarInfo(starInfo);
        // Tag posts lists keyed by tag id, trimmed the same way.
        Map<String, NewPostsListNetRespondBean> newPostsListNetRespondBeanMap = new HashMap<>();
        Set<String> newPostsListKeys = newPostsListMap.keySet();
        for (String key : newPostsListKeys) {
            NewPostsListNetRespondBean newPostsListNetRespondBean = new NewPostsListNetRespondBean();
            newPostsListNetRespondBean.setTotal(newPostsListMap.get(key).getTotal());
            newPostsListNetRespondBean.setLastPage(false);
            if (newPostsListMap.get(key).getList().size() > 0) {
                newPostsListNetRespondBean.getList().addAll(newPostsListMap.get(key).getList().subList(0, newPostsListMap.get(key).getList().size() > 10 ? 10 : newPostsListMap.get(key).getList().size()));
            }
            newPostsListNetRespondBeanMap.put(key, newPostsListNetRespondBean);
        }
        GlobalDataCacheForDiskTools.setNewPostsListMap(newPostsListNetRespondBeanMap);

        // Channel posts lists keyed by the composite channel key, trimmed the same way.
        Map<String, NewPostsListNetRespondBean> channelPostsListNetRespondBeanMap = new HashMap<>();
        Set<String> channelPostsListKeys = channelPostsListMap.keySet();
        for (String key : channelPostsListKeys) {
            NewPostsListNetRespondBean channelPostsListNetRespondBean = new NewPostsListNetRespondBean();
            channelPostsListNetRespondBean.setTotal(channelPostsListMap.get(key).getTotal());
            channelPostsListNetRespondBean.setLastPage(false);
            if (channelPostsListMap.get(key).getList().size() > 0) {
                channelPostsListNetRespondBean.getList().addAll(channelPostsListMap.get(key).getList().subList(0, channelPostsListMap.get(key).getList().size() > 10 ? 10 : channelPostsListMap.get(key).getList().size()));
            }
            channelPostsListNetRespondBeanMap.put(key, channelPostsListNetRespondBean);
        }
        GlobalDataCacheForDiskTools.setChannelPostsListMap(channelPostsListNetRespondBeanMap);
    }

    /**
     * Example: channel id 42 and a query type constant named X give the key 42_X. A null channel
     * id becomes the text null in the key.
     */
    private String getKeyForChannelPostsList(GlobalConstant.PostsQueryTypeEnum channelQueryType, String channelId) {
        return channelId + "_" + channelQueryType.name();
    }
}
