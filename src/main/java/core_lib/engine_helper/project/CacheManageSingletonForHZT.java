package core_lib.engine_helper.project;

import android.content.Intent;
import cn.belriria.core.sybelia.domain_layer.model.ListItem;
import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBean;
import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;
import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.engine_helper.interfaces.ICacheNetRespondBean;

import core_lib.domainbean_model.BannerList.BannerListNetRequestBean;
import core_lib.domainbean_model.BannerList.BannerListNetRespondBean;
import core_lib.domainbean_model.ChannelDetail.ChannelDetailNetRequestBean;
import core_lib.domainbean_model.ChannelPostsList.ChannelPostsListNetRequestBean;
import core_lib.domainbean_model.CommentList.CommentListNetRequestBean;
import core_lib.domainbean_model.CommentList.CommentListNetRespondBean;
import core_lib.domainbean_model.DeleteComment.DeleteCommentNetRequestBean;
import core_lib.domainbean_model.DeleteCommentReply.DeleteCommentReplyNetRequestBean;
import core_lib.domainbean_model.DeleteData.DeleteDataNetRequestBean;
import core_lib.domainbean_model.FollowTopic.FollowTopicNetRequestBean;
import core_lib.domainbean_model.FootPrintList.FootPrintListNetRequestBean;
import core_lib.domainbean_model.FootPrintList.FootPrintListNetRespondBean;
import core_lib.domainbean_model.GiveProp.GivePropNetRequestBean;
import core_lib.domainbean_model.GiveProp.GivePropNetRespondBean;
import core_lib.domainbean_model.GuestBookReply.GuestBookReplyNetRequestBean;
import core_lib.domainbean_model.HaiLangHomepage.HaiLangHomepageNetRequestBean;
import core_lib.domainbean_model.HaiLangHomepage.HaiLangHomepageNetRespondBean;
import core_lib.domainbean_model.HaiLangPostsList.HaiLangPostsListNetRequestBean;
import core_lib.domainbean_model.Homepage.HZTBanner;
import core_lib.domainbean_model.Homepage.HomepageNetRequestBean;
import core_lib.domainbean_model.Homepage.HomepageNetRespondBean;
import core_lib.domainbean_model.HotPostsTagList.HotPostsTagListNetRequestBean;
import core_lib.domainbean_model.HotPostsTagList.HotPostsTagListNetRespondBean;
import core_lib.domainbean_model.IMAllGroups.IMAllGroupsListNetRequestBean;
import core_lib.domainbean_model.IMAllGroups.IMAllGroupsListNetRespondBean;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.MessageList.MessageListNetRequestBean;
import core_lib.domainbean_model.MessageList.MessageListNetRespondBean;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewPostsList.NewPostsListNetRequestBean;
import core_lib.domainbean_model.NewPostsList.NewPostsListNetRespondBean;
import core_lib.domainbean_model.NewPostsList.PostsChannel;
import core_lib.domainbean_model.NewTip.NewTipNetRequestBean;
import core_lib.domainbean_model.NoticeList.NoticeListNetRequestBean;
import core_lib.domainbean_model.NoticeList.NoticeListNetRespondBean;
import core_lib.domainbean_model.PostsDetail.PostsDetailNetRequestBean;
import core_lib.domainbean_model.PostsDetail.PostsDetailNetRespondBean;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.PostsListNetRequestBean;
import core_lib.domainbean_model.PostsList.PostsListNetRespondBean;
import core_lib.domainbean_model.QueryNewPostByHeat.QueryNewPostByHeatNetRequestBean;
import core_lib.domainbean_model.ReplyComment.ReplyCommentNetRequestBean;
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
import core_lib.domainbean_model.WelfarePropExchange.WelfarePropExchangeNetRequestBean;
import core_lib.domainbean_model.WelfarePropExchange.WelfarePropExchangeNetRespondBean;
import core_lib.domainbean_model.WriteComment.WriteCommentNetRequestBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.toolutils.ToolsForThisProject;
import core_lib.global_data_cache.GlobalDataCacheForDiskTools;
import core_lib.global_data_cache.GlobalDataCacheForMemorySingleton;
import core_lib.presenter_cache.DraftBox.DraftBoxCacheRespondBean;
import core_lib.presenter_cache.PCacheDataSync;
import core_lib.presenter_cache.PCacheHelperMap;
import core_lib.project_module.HeartbeatManageSingleton;
import core_lib.project_module.LoginManageSingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Project 项目缓存管理单例模块
 */
public enum CacheManageSingletonForHZT implements ICacheNetRespondBean {
    /**
     * The only enum constant, so it is the single instance; callers reach it as
     * CacheManageSingletonForHZT.getInstance, the same way this class reaches
     * PCacheHelperMap.getInstance and LoginManageSingleton.getInstance.
     */
    getInstance;

    /**
     * Tags that pick a cache. getCacheByTag and isHasCacheByTag handle the single-instance tags.
     * TopicPostsList, StarSubjectList, TagPostsList and ChannelHomePage take an item id and go
     * through getCacheByTagAndItemId and isHasCacheByTagAndItemId. getListAnchorId covers only the
     * list tags named in its switch.
     */
    public enum CacheTagEnum {
        /**
         * HotTopicListAll, HotTopicListNormal and HotTopicListAudio, together with
         * UserFollowTopicList below, are also the keys of topicListMap, so they name a map entry
         * as well as a tag.
         */
        Homepage, TravelList, NewsPostsList, StarPostsList, FansPostsList, TopicPostsList, HotTopicListAll, HotTopicListNormal, HotTopicListAudio,
        TopicBannerList, WelfareBannerList,
        StarResourceCenterHomepage, StarResourceOfImage, StarResourceOfVideo, StarResourceOfAudio, StarSubjectList, FootPrintList,StarInfo,TagPostsList,
        ChannelHomePage,
        ChannelPostsList,
        HaiLangHomepage,//嗨狼首页
        HaiLangPostsList,//嗨狼帖子列表
        IMAllGroupsList,//嗨狼群列表
        HotPostsTagList,//用户标签列表
        ImagesPostsList, MessageList, NoticeList, UserFollowTopicList,//图片帖子, 私信, 通知, 用户关注的话题 (只在内存中)
    }

    /**
     * getInstance declares no body, so getClass() returns the enum class itself and this holds the
     * enum's own simple name.
     */
    private final String TAG = this.getClass().getSimpleName();

    private HomepageNetRespondBean homepageNetRespondBean;
    private TravelListNetRespondBean travelListNetRespondBean;
    /**
     * The News, Star and User types of PostsListNetRequestBean feed these three lists. Each one is
     * paged through incrementalUpdateList.
     */
    private PostsListNetRespondBean newsPostsList;
    private PostsListNetRespondBean starPostsList;
    private PostsListNetRespondBean fansPostsList;
    /**
     * Holds one banner list per banner type. init fills every BannerListTypeEnum value only when
     * nothing was read from disk. A map loaded from disk is used as it is, so a key can be absent,
     * and isHasCacheByTag checks containsKey before size.
     */
    private Map<GlobalConstant.BannerListTypeEnum,List<HZTBanner>> bannerListMap;
    /**
     * init makes sure all four topic tags are present, and cacheNetRespondBean, getCacheByTag and
     * isHasCacheByTag call get(tag) and use the result without a null check.
     */
    private Map<CacheTagEnum, TopicListNetRespondBean> topicListMap;
    private StarResourceHomepageNetRespondBean starResourceHomepageNetRespondBean;
    private StarResourceListNetRespondBean starResourceOfImage;
    private StarResourceListNetRespondBean starResourceOfVideo;
    private StarResourceListNetRespondBean starResourceOfAudio;
    /**
     * Overwritten by the star info inside each HomepageNetRespondBean and by the user info of each
     * StarHomePageDetail response, so whichever of the two arrived last wins.
     */
    private LoginNetRespondBean starInfo;//明星个人信息
    private FootPrintListNetRespondBean footPrintListNetRespondBean;
    /**
     * These three are created at field initialization rather than in init. storeAllCacheToDevice
     * does not write them, so their contents last only for the running process.
     */
    private PostsListNetRespondBean imagesPostsList = new PostsListNetRespondBean();
    private MessageListNetRespondBean messageList = new MessageListNetRespondBean();
    private NoticeListNetRespondBean noticeList = new NoticeListNetRespondBean();

    /**
     * Stays null until a HaiLangHomepage response arrives. deleteLocalCachePosts and
     * updateLocalCachePosts check for null before walking its recommended list.
     */
    private HaiLangHomepageNetRespondBean haiLangHomepageNetRespondBean;// 嗨狼首页数据缓存
    private NewPostsListNetRespondBean haiLangPostsListNetRespondBean;//嗨狼帖子列表数据缓存
    private IMAllGroupsListNetRespondBean imAllGroupsListNetRespondBean;//所有群列表数据
    private HotPostsTagListNetRespondBean hotTagListNetRespondBean;//标签列表数据

    /**
     * Keyed by topic id. init replaces this initial map with the disk copy or a fresh map. Entries
     * are created lazily by getCacheByTagAndItemId and by the TopicPosts branch of
     * cacheNetRespondBean.
     */
    private Map<String, PostsListNetRespondBean> topicPostsListMap = new HashMap<>();//话题key为Topic Id
    /**
     * Keyed by subject id. StarResourceHomepage and SubjectInfo responses merge into it, and
     * SubjectResourceList responses are stored only for subjects already present here.
     */
    private Map<String, StarSubject> starSubjectList;

    private Map<String, NewPostsListNetRespondBean> tagPostsListMap; //标签列表
    /**
     * Holds at most one entry, because setUnSubmitComment clears the map before every put.
     */
    private Map<String,String> unSubmitCommentMap=new HashMap<>();//未提交的评论<Object的某一个属性，评论内容>

    /**
     * Keyed by channel id. init always starts it empty, ChannelDetail responses fill it, and
     * storeAllCacheToDevice does not write it.
     */
    private Map<String,PostsChannel> channelHomePageMap;

    /**
     * Keyed by getKeyForChannelPostsList, for example channel "42" with type Hot gives "42_Hot". A
     * QueryNewPostByHeat response lands on that same Hot key.
     */
    private Map<String, NewPostsListNetRespondBean> channelPostsListMap; //频道hot/new帖子列表

    /**
     * Loaded from disk in init, or set to an empty bean when the disk has none.
     */
    private DraftBoxCacheRespondBean draftBoxCacheRespondBean;

    /**
     * Each cache is read from disk in turn. Where a list or map comes back null, an empty
     * container is put in its place, so later getList(), get or keySet calls work on it. Homepage,
     * travel list, star resource homepage and starInfo stay null when absent; isHasCacheByTag
     * reports these four by a null test rather than by list size.
     */
    public void init() {

        //首页
        homepageNetRespondBean = GlobalDataCacheForDiskTools.getHomepage();

        //旅行首页
        travelListNetRespondBean = GlobalDataCacheForDiskTools.getTravelList();

        //最新消息列表
        newsPostsList = GlobalDataCacheForDiskTools.getNewsPostsList();
        if (newsPostsList == null) {
            newsPostsList = new PostsListNetRespondBean();
        }

        //艺人动态
        starPostsList = GlobalDataCacheForDiskTools.getStarPostsList();
        if (starPostsList == null) {
            starPostsList = new PostsListNetRespondBean();
        }

        //粉丝动态
        fansPostsList = GlobalDataCacheForDiskTools.getFansPostsList();
        if (fansPostsList == null) {
            fansPostsList = new PostsListNetRespondBean();
        }

        //话题帖子列表
        topicPostsListMap = GlobalDataCacheForDiskTools.getTopicPostsList();
        if (topicPostsListMap == null) {
            topicPostsListMap = new HashMap<>();
        }
        //话题列表
        topicListMap = GlobalDataCacheForDiskTools.getTopicList();
        if (topicListMap == null) {
            topicListMap = new HashMap<>();
        }
        // A topic map read from disk may lack some tags. Each of the four is added here when
        // missing, so topicListMap.get(tag) returns a bean for every tag that cacheNetRespondBean
        // can select.
        if (!topicListMap.containsKey(CacheTagEnum.HotTopicListAll)) {
            topicListMap.put(CacheTagEnum.HotTopicListAll, new TopicListNetRespondBean());
        }
        if (!topicListMap.containsKey(CacheTagEnum.HotTopicListNormal)) {
            topicListMap.put(CacheTagEnum.HotTopicListNormal, new TopicListNetRespondBean());
        }
        if (!topicListMap.containsKey(CacheTagEnum.HotTopicListAudio)) {
            topicListMap.put(CacheTagEnum.HotTopicListAudio, new TopicListNetRespondBean());
        }
        if (!topicListMap.containsKey(CacheTagEnum.UserFollowTopicList)) {
            topicListMap.put(CacheTagEnum.UserFollowTopicList, new TopicListNetRespondBean());
        }

        //banner 轮播图
        bannerListMap = GlobalDataCacheForDiskTools.getBannerList();
        // The per-type empty lists are created only when the whole map is missing. A loaded map
        // keeps whatever keys it was saved with.
        if (bannerListMap == null) {
            bannerListMap = new HashMap<>();
            for (GlobalConstant.BannerListTypeEnum bannerListTypeEnum : GlobalConstant.BannerListTypeEnum.values()) {
                bannerListMap.put(bannerListTypeEnum, new ArrayList<>());
            }
        }

        //明星个人中心首页
        starResourceHomepageNetRespondBean = GlobalDataCacheForDiskTools.getStarResourceCenterHomepage();
        if (starResourceHomepageNetRespondBean != null) {
            starResourceHomepageNetRespondBean.setHotEvent(null);//需要实时刷新, 所以不处理明星的动态
        }
        // starResourceOfImage and starResourceOfVideo are read back and defaulted to empty beans
        // here; init gives starResourceOfAudio no value.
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
        //星的个人信息
        starInfo = GlobalDataCacheForDiskTools.getStarInfo();

        tagPostsListMap = GlobalDataCacheForDiskTools.getTagPostsListMap();//标签帖子列表
        if(tagPostsListMap==null){
            tagPostsListMap = new HashMap<>();
        }

        // Channel home pages are never restored from disk; each init starts with an empty map.
        channelHomePageMap = new HashMap<>();//频道首页
        channelPostsListMap = GlobalDataCacheForDiskTools.getChannelPostsListMap();//频道帖子列表

        if(channelPostsListMap==null){
            channelPostsListMap = new HashMap<>();
        }
        // The HaiLang post list, the group list and the hot tag list always start empty in init
        // and are filled only by responses during the run.
        haiLangPostsListNetRespondBean = new NewPostsListNetRespondBean();//嗨狼帖子列表
        imAllGroupsListNetRespondBean=new IMAllGroupsListNetRespondBean();//群列表

        hotTagListNetRespondBean=new HotPostsTagListNetRespondBean();

        draftBoxCacheRespondBean = GlobalDataCacheForDiskTools.getDraftList();
        if(draftBoxCacheRespondBean==null){
            draftBoxCacheRespondBean = new DraftBoxCacheRespondBean();
        }
    }

    /**
     * Returns the live cached object, so a caller that changes it changes the cache. The cast is
     * unchecked: CacheData is inferred from the caller's target type, and a mismatch surfaces as a
     * ClassCastException at the caller's assignment. Tags without a case here, such as
     * TopicPostsList or TagPostsList, return null.
     */
    public <CacheData> CacheData getCacheByTag(CacheTagEnum cacheTagEnum) {
        switch (cacheTagEnum) {
            case Homepage:
                return (CacheData) homepageNetRespondBean;
            case TravelList:
                return (CacheData) travelListNetRespondBean;
            case NewsPostsList:
                return (CacheData) newsPostsList;
            case StarPostsList:
                return (CacheData) starPostsList;
            case FansPostsList:
                return (CacheData) fansPostsList;
            case TopicBannerList:
                // Returns null when a map loaded from disk has no entry for this banner type.
                return (CacheData) bannerListMap.get(GlobalConstant.BannerListTypeEnum.Topic);
            case WelfareBannerList:
                return (CacheData) bannerListMap.get(GlobalConstant.BannerListTypeEnum.Welfare);
            case HotTopicListAll:
                return (CacheData) topicListMap.get(CacheTagEnum.HotTopicListAll);
            case HotTopicListNormal:
                return (CacheData) topicListMap.get(CacheTagEnum.HotTopicListNormal);
            case HotTopicListAudio:
                return (CacheData) topicListMap.get(CacheTagEnum.HotTopicListAudio);
            case StarResourceCenterHomepage:
                return (CacheData) starResourceHomepageNetRespondBean;
            case StarResourceOfImage:
                return (CacheData) starResourceOfImage;
            case StarResourceOfVideo:
                return (CacheData) starResourceOfVideo;
            case FootPrintList:
                return (CacheData) footPrintListNetRespondBean;
            case StarInfo:
                return (CacheData)starInfo;
            case HaiLangHomepage:
                return (CacheData)haiLangHomepageNetRespondBean;
            case HaiLangPostsList:
                return (CacheData)haiLangPostsListNetRespondBean;
            case IMAllGroupsList:
                return (CacheData)imAllGroupsListNetRespondBean;
            case HotPostsTagList:
                return (CacheData)hotTagListNetRespondBean;
            case ImagesPostsList:
                return (CacheData) imagesPostsList;
            case MessageList:
                return (CacheData) messageList;
            case NoticeList:
                return (CacheData) noticeList;
            case UserFollowTopicList:
                return (CacheData) topicListMap.get(CacheTagEnum.UserFollowTopicList);
            default:
                return null;
        }
    }



    /**
     * For TopicPostsList and TagPostsList a missing id first gets an empty bean, so those two
     * cases never return null. That entry stays in the map, and storeAllCacheToDevice writes it
     * later. StarSubjectList and ChannelHomePage only read and return null for an unknown id.
     */
    public <CacheData> CacheData getCacheByTagAndItemId(CacheTagEnum cacheTagEnum, String itemId) {
        switch (cacheTagEnum) {
            case TopicPostsList:
                if (!topicPostsListMap.containsKey(itemId)) {
                    topicPostsListMap.put(itemId, new PostsListNetRespondBean());
                }
                return (CacheData) topicPostsListMap.get(itemId);
            case StarSubjectList:
                return (CacheData) starSubjectList.get(itemId);
            case TagPostsList:
                if (!tagPostsListMap.containsKey(itemId)) {
                    tagPostsListMap.put(itemId, new NewPostsListNetRespondBean());
                }
                return (CacheData) tagPostsListMap.get(itemId);
            case ChannelHomePage:
                return (CacheData) channelHomePageMap.get(itemId);
            default:
                return null;
        }
    }


    /**
     * Builds the "channelId_TYPE" key and creates an empty list bean on a miss. It always returns
     * the live bean stored in channelPostsListMap, never null.
     */
    public NewPostsListNetRespondBean getCacheForChannelPostsList(GlobalConstant.PostsQueryTypeEnum type,
                                                               String channelId){

        String queryKey=getKeyForChannelPostsList(type,channelId);
        if (!channelPostsListMap.containsKey(queryKey)){
            channelPostsListMap.put(queryKey,new NewPostsListNetRespondBean());
        }

        return channelPostsListMap.get(queryKey);

    }

    /**
     * Offset paging: offset 0 marks a first page and empties the cache before the copy. Example:
     * offset 0 with 20 items leaves 20 cached; offset 20 with 15 more then leaves 35, and total
     * and lastPage always take the newest response's values. Only the QueryNewPostByHeat and
     * IMAllGroupsList branches use it.
     */
    private void updateList(ListNetRequestBeanEx listNetRequestBeanEx, ListNetRespondBean listNetRespondBeanCache, ListNetRespondBean listNetRespondBean) {
        if (listNetRequestBeanEx.getOffset() == 0) {
            listNetRespondBeanCache.clear();
        }
        listNetRespondBeanCache.setTotal(listNetRespondBean.getTotal());
        listNetRespondBeanCache.setLastPage(listNetRespondBean.isLastPage());
        listNetRespondBeanCache.getList().addAll(listNetRespondBean.getList());
    }

    /**
     * 用于增量请求的更新，第一页和scrollDown时的逻辑有点不一样。
     * 第一页可能会有更新的项目插入
     */
    private void incrementalUpdateList(ListNetRespondBean listNetRespondBeanCache, ListNetRespondBean listNetRespondBean, ListNetRequestBean listNetRequestBean) {
        // LoadMore appends the page and takes its lastPage flag. Any other direction is a refresh.
        // A refresh whose response is the last page is put in front of the cached items, so cache
        // [C,B,A] plus response [E,D] gives [E,D,C,B,A] and the lastPage flag is left as it was.
        // Otherwise the cache is replaced by the response and lastPage is set to false. total is
        // never touched here, which is why the StarResourceList branch sets it after the call.
        if (listNetRequestBean.getDirection() == ListRequestDirectionEnum.LoadMore) {
            listNetRespondBeanCache.setLastPage(listNetRespondBean.isLastPage());
            listNetRespondBeanCache.getList().addAll(listNetRespondBean.getList());
        } else {
            if (listNetRespondBean.isLastPage()) {
                listNetRespondBeanCache.getList().addAll(0,listNetRespondBean.getList());
            } else {
                listNetRespondBeanCache.getList().clear();
                listNetRespondBeanCache.getList().addAll(listNetRespondBean.getList());
                listNetRespondBeanCache.setLastPage(false);
            }
        }
    }



    /**
     * netRequestBean must not be null, since getClass() is called on it first. The order is: the
     * PCacheHelperMap helper, then the type-specific branch below, then PCacheDataSync, so the
     * sync step runs after both caches have been updated.
     */
    @Override
    public <NetRequestBean, NetRespondBean> void cacheNetRespondBean(NetRequestBean netRequestBean, NetRespondBean netRespondBean, Object object) {

        // 拥有PCacheForPresenter的缓存, 进行该缓存的管理
        if (PCacheHelperMap.getInstance.isHasCacheHelperWithCacheRequestBean(netRequestBean.getClass())) {
            PCacheHelperMap.getInstance.getCacheHelperWithCacheRequestBean(netRequestBean.getClass()).setCacheFromNet(netRequestBean, netRespondBean, object);
        }

        // 对没有PCacheForPresenter的缓存对象的管理
        if (netRequestBean instanceof HomepageNetRequestBean) {
            homepageNetRespondBean = (HomepageNetRespondBean) netRespondBean;
            starInfo= homepageNetRespondBean.getStarInfo();
        } else if (netRequestBean instanceof PostsListNetRequestBean) {
            PostsListNetRequestBean postsListNetRequestBean = (PostsListNetRequestBean)netRequestBean;
            PostsListNetRespondBean postsListNetRespondBean = (PostsListNetRespondBean) netRespondBean;
            ListNetRespondBean listNetRespondBeanCache = null;
            // Only News, Star, User, Images and TopicPosts have a case. Other types fall through
            // the switch and leave every cache unchanged.
            switch (postsListNetRequestBean.getType()) {
                case News://最新动态
                    listNetRespondBeanCache = newsPostsList;
                    incrementalUpdateList(listNetRespondBeanCache, postsListNetRespondBean, postsListNetRequestBean);
                    break;
                case Star://艺人动态
                    listNetRespondBeanCache = starPostsList;
                    incrementalUpdateList(listNetRespondBeanCache, postsListNetRespondBean, postsListNetRequestBean);
                    break;
                case User://粉丝动态
                    listNetRespondBeanCache = fansPostsList;
                    incrementalUpdateList(listNetRespondBeanCache, postsListNetRespondBean, postsListNetRequestBean);
                    break;
                case Images://图片
                    incrementalUpdateList(imagesPostsList, postsListNetRespondBean, postsListNetRequestBean);
                    break;
                case TopicPosts://某一话题Posts
                    // Only the All property is cached. Other properties of the same topic are not
                    // stored. The topic id comes from getParams(), and a bean is created for a
                    // topic seen for the first time.
                    if (postsListNetRequestBean.getProperty() == GlobalConstant.PostsPropertyTypeEnum.All) {
                        String topicId = postsListNetRequestBean.getParams();
                        if (!topicPostsListMap.containsKey(topicId)) {
                            topicPostsListMap.put(topicId, new PostsListNetRespondBean());
                        }
                        listNetRespondBeanCache = topicPostsListMap.get(topicId);
                        incrementalUpdateList(listNetRespondBeanCache, postsListNetRespondBean, postsListNetRequestBean);
                    }
                    break;
            }
        } else if (netRequestBean instanceof MessageListNetRequestBean) {
            // Message and notice responses page into the lists created at field initialization,
            // using the request's direction.
            incrementalUpdateList(messageList, (ListNetRespondBean) netRespondBean, (ListNetRequestBean) netRequestBean);
        } else if (netRequestBean instanceof NoticeListNetRequestBean) {
            incrementalUpdateList(noticeList, (ListNetRespondBean) netRespondBean, (ListNetRequestBean) netRequestBean);
        } else if (netRequestBean instanceof TopicListNetRequestBean) {
            // 热门话题 (所有/普通/音频) 和用户关注的话题: 每页追加 (表单解析器以缓存的列表长度为 offset), 用 clearCacheByTag 清空后重新请求
            TopicListNetRequestBean topicListNetRequestBean = (TopicListNetRequestBean) netRequestBean;
            // The UserFollow sort type wins over the topic type. Otherwise a null topic type maps
            // to HotTopicListAll, Normal to HotTopicListNormal and Audio to HotTopicListAudio, and
            // any other topic type gives null, so the response is not stored. Example: sort
            // UserFollow with topic type Audio goes to UserFollowTopicList.
            GlobalConstant.TopicTypeEnum topicType = topicListNetRequestBean.getTopicType();
            CacheTagEnum tag = topicListNetRequestBean.getSortType() == GlobalConstant.TopicSortTypeEnum.UserFollow ? CacheTagEnum.UserFollowTopicList
                    : topicType == null ? CacheTagEnum.HotTopicListAll : topicType == GlobalConstant.TopicTypeEnum.Normal ? CacheTagEnum.HotTopicListNormal
                    : topicType == GlobalConstant.TopicTypeEnum.Audio ? CacheTagEnum.HotTopicListAudio : null;
            if (tag != null) {
                // Always appends and takes the page's lastPage flag. Because pages are never
                // merged by position, a repeated first page would add the same topics twice unless
                // the list was cleared first.
                topicListMap.get(tag).setLastPage(((TopicListNetRespondBean) netRespondBean).isLastPage());
                topicListMap.get(tag).getList().addAll(((TopicListNetRespondBean) netRespondBean).getList());
            }
        } else if (netRequestBean instanceof TravelListNetRequestBean) {
            // Replaced whole, then sorted in place by sortTravel, so every later reader gets the
            // sorted order.
            travelListNetRespondBean = (TravelListNetRespondBean) netRespondBean;
            travelListNetRespondBean.sortTravel();
        } else if (netRequestBean instanceof BannerListNetRequestBean) {
            // Replaces the list for the request's banner type and does not merge with the old one.
            bannerListMap.put(((BannerListNetRequestBean)netRequestBean).getBannerListTypeEnum(),((BannerListNetRespondBean)netRespondBean).getList());
        } else if (netRequestBean instanceof FollowTopicNetRequestBean) {
            // Follow and unfollow use the Topic carried by the request, not the response, to
            // update the hot topic list, the fans list and the followed topic ids.
            Topic topic = ((FollowTopicNetRequestBean) netRequestBean).getTopic();
            syncTopicFollowState(true, topic);
        } else if (netRequestBean instanceof UnfollowTopicNetRequestBean) {
            Topic topic = ((UnfollowTopicNetRequestBean) netRequestBean).getTopic();
            syncTopicFollowState(false, topic);
        } else if (netRequestBean instanceof WriteCommentNetRequestBean) {
            WriteCommentNetRequestBean writeCommentNetRequestBean = (WriteCommentNetRequestBean) netRequestBean;
            // Patches the post object held by the request instead of any list here. When a star
            // account is logged in, that post is also marked with setIsHztVisit(true).
            writeCommentNetRequestBean.getSourcePosts().commentNumPlus();//评论量+1
            if(LoginManageSingleton.getInstance.isStarLogin())
            writeCommentNetRequestBean.getSourcePosts().setIsHztVisit(true);
        } else if (netRequestBean instanceof DeleteCommentNetRequestBean) {
            DeleteCommentNetRequestBean deleteCommentNetRequestBean = (DeleteCommentNetRequestBean) netRequestBean;
            deleteCommentNetRequestBean.getSourcePosts().commentNumLess();//评论量-1
        } else if (netRequestBean instanceof CommentListNetRequestBean) {
            CommentListNetRequestBean commentListNetRequestBean = (CommentListNetRequestBean) netRequestBean;
            CommentListNetRespondBean commentListNetRespondBean = (CommentListNetRespondBean) netRespondBean;
            // Sets the post's comment count to the comment list's total, so it takes the server's
            // count instead of the local plus/minus tally.
            commentListNetRequestBean.getPosts().setCommentNum(commentListNetRespondBean.getTotal());// 同步更新帖子中的评论数
        } else if (netRequestBean instanceof PostsDetailNetRequestBean) {
            PostsDetailNetRequestBean postsDetailNetRequestBean = (PostsDetailNetRequestBean) netRequestBean;
            PostsDetailNetRespondBean postsDetailNetRespondBean = (PostsDetailNetRespondBean)netRespondBean;
            // News and Star leave the list empty, so for them the loop below does nothing. User
            // looks in the fans list, and TopicPosts looks in that topic's list only if the topic
            // is already cached. The first equal post is overwritten in place by replaceToOther,
            // so any other holder of that object sees the new detail.
            List<Posts> list = new ArrayList<>();
            PostsListNetRespondBean postsListNetRespondBean = null;
            switch (postsDetailNetRequestBean.getPostsType()) {
                case News:
                    break;
                case Star:
                    break;
                case User:
                    postsListNetRespondBean = fansPostsList;
                    list = postsListNetRespondBean.getList();
                    break;
                case TopicPosts:
                    String topicId = postsDetailNetRequestBean.getTopicId();
                    if (topicPostsListMap.containsKey(topicId)) {
                        postsListNetRespondBean = topicPostsListMap.get(topicId);
                        list = postsListNetRespondBean.getList();
                    }
                    break;
            }
            //缓存了此帖子, 将帖子详情更新到缓存
            for (Posts posts : list) {
                if (posts.equals(postsDetailNetRespondBean.getPosts())) {
                    posts.replaceToOther(postsDetailNetRespondBean.getPosts());
                    break;
                }
            }
        } else if (netRequestBean instanceof TipNetRequestBean) {
            TipNetRequestBean tipNetRequestBean = (TipNetRequestBean) netRequestBean;
            // Adds the latest login bean of the current user as a tipper on the request's post.
            tipNetRequestBean.getPosts().getTipInfo().addTipper(LoginManageSingleton.getInstance.getLatestLoginNetRespondBean());
        } else if (netRequestBean instanceof DeleteCommentReplyNetRequestBean) {
            DeleteCommentReplyNetRequestBean deleteCommentReplyNetRequestBean = (DeleteCommentReplyNetRequestBean) netRequestBean;
            // Deleting the reply sets the landlord reply to an empty string, and the reply branch
            // below sets it to the submitted text; both patch the comment carried by the request.
            deleteCommentReplyNetRequestBean.getComment().setLandlordReply("");
        } else if (netRequestBean instanceof ReplyCommentNetRequestBean) {
            ReplyCommentNetRequestBean replyCommentNetRequestBean = (ReplyCommentNetRequestBean) netRequestBean;
            replyCommentNetRequestBean.getComment().setLandlordReply(replyCommentNetRequestBean.getContent());
        } else if (netRequestBean instanceof WelfarePropExchangeNetRequestBean) {
            WelfarePropExchangeNetRequestBean welfarePropExchangeNetRequestBean = (WelfarePropExchangeNetRequestBean) netRequestBean;
            // Takes the remaining prop count from the exchange response and writes it onto the
            // activity object carried by the request.
            welfarePropExchangeNetRequestBean.getWelfareActivity().setPropRemainingNumber(((WelfarePropExchangeNetRespondBean) netRespondBean).getRemainingPropNumber());
        } else if (netRequestBean instanceof StarHomePageDetailNetRequestBean) {
            // Updates the heartbeat module's online flag and then replaces starInfo, both from the
            // same user info in the response.
            HeartbeatManageSingleton.getInstance.setHztOnline(((StarHomePageDetailNetRespondBean) netRespondBean).getUserInfo().isOnline());
            starInfo= ((StarHomePageDetailNetRespondBean) netRespondBean).getUserInfo();
        } else if (netRequestBean instanceof GuestBookReplyNetRequestBean) {//回复留言 无需缓存处理
        } else if (netRequestBean instanceof SubmitPostsNetRequestBean) {//提交帖子 无需缓存处理, 第一次发帖时通知主页
            // Only a first submission sends a broadcast. Other submissions change nothing here.
            if (((SubmitPostsNetRespondBean) netRespondBean).isFirst()) {
                ToolsForThisProject.sendBroadcast(GlobalConstant.BroadcastAction.FirstSubmitPosts);
            }
        } else if (netRequestBean instanceof GivePropNetRequestBean) { //送礼 无需缓存处理, 第一次送礼时通知主页
            GivePropNetRespondBean givePropNetRespondBean = (GivePropNetRespondBean) netRespondBean;
            if (givePropNetRespondBean.isFirst()) {
                // The action string is the enum constant's name, and the receiver reads the topic
                // fields under the extras keys "TopicId", "TopicName" and "TopicType".
                Intent intent = new Intent(GlobalConstant.BroadcastAction.FirstGiveProp.name());
                intent.putExtra("TopicId", givePropNetRespondBean.getTopicId());
                intent.putExtra("TopicName", givePropNetRespondBean.getTopicName());
                intent.putExtra("TopicType", givePropNetRespondBean.getTopicType());
                ToolsForThisProject.sendBroadcast(intent);
            }
        } else if (netRequestBean instanceof StarResourceHomepageNetRequestBean) {
            // After the homepage bean is replaced, each recommended subject is merged by subject
            // id: a known subject is updated in place through updateSubjectInfo, and a new one is
            // inserted as the response's own object.
            starResourceHomepageNetRespondBean = (StarResourceHomepageNetRespondBean) netRespondBean;
            for (StarSubject starSubject : starResourceHomepageNetRespondBean.getRecommendSubjects()) {
                if (starSubjectList.containsKey(starSubject.getSubjectId())) {
                    starSubjectList.get(starSubject.getSubjectId()).updateSubjectInfo(starSubject);
                } else {
                    starSubjectList.put(starSubject.getSubjectId(), starSubject);
                }
            }
        } else if (netRequestBean instanceof StarResourceListNetRequestBean) {
            StarResourceListNetRequestBean starResourceListNetRequestBean = (StarResourceListNetRequestBean) netRequestBean;
            // Only Image and Video results are cached. Because incrementalUpdateList leaves total
            // alone, total is copied from the response right after the merge.
            switch (starResourceListNetRequestBean.getResType()) {
                case Image:
                    incrementalUpdateList(starResourceOfImage, (ListNetRespondBean) netRespondBean, (ListNetRequestBean)netRequestBean);
                    starResourceOfImage.setTotal(((StarResourceListNetRespondBean) netRespondBean).getTotal());
                    break;
                case Video:
                    incrementalUpdateList(starResourceOfVideo, (ListNetRespondBean) netRespondBean, (ListNetRequestBean)netRequestBean);
                    starResourceOfVideo.setTotal(((StarResourceListNetRespondBean) netRespondBean).getTotal());
                    break;
            }
        } else if (netRequestBean instanceof SubjectResourceListNetRequestBean) {
            SubjectResourceListNetRequestBean subjectResourceListNetRequestBean = (SubjectResourceListNetRequestBean) netRequestBean;
            // A resource list for a subject not yet in starSubjectList is dropped. Image pages
            // merge into the subject's existing Image list by direction, while the Video list in
            // the subject's map is swapped for the response bean.
            if (starSubjectList.containsKey(subjectResourceListNetRequestBean.getSubjectId())) {
                ListNetRespondBean listNetRespondBeanCache = null;
                StarSubject starSubject = starSubjectList.get(subjectResourceListNetRequestBean.getSubjectId());
                switch (subjectResourceListNetRequestBean.getResType()) {
                    case Image:
                        listNetRespondBeanCache = starSubject.getResList().get(GlobalConstant.StarResTypeEnum.Image);
                        ListNetRespondBean listNetRespondBean = (ListNetRespondBean) netRespondBean;
                        incrementalUpdateList(listNetRespondBeanCache, listNetRespondBean, (ListNetRequestBean)netRequestBean);
                        break;
                    case Video:
                        // 视频列表直接替换为最新结果
                        starSubject.getResList().put(GlobalConstant.StarResTypeEnum.Video, (StarResourceListNetRespondBean) netRespondBean);
                        break;
                }
            }
        } else if (netRequestBean instanceof SubjectInfoNetRequestBean) {
            SubjectInfoNetRequestBean subjectInfoNetRequestBean = (SubjectInfoNetRequestBean) netRequestBean;
            // The response itself is the StarSubject. It updates the known subject in place, or it
            // is stored under the request's subject id.
            if (starSubjectList.containsKey(subjectInfoNetRequestBean.getSubjectId())) {
                starSubjectList.get(subjectInfoNetRequestBean.getSubjectId()).updateSubjectInfo((StarSubject)netRespondBean);
            } else {
                starSubjectList.put(subjectInfoNetRequestBean.getSubjectId(), (StarSubject)netRespondBean);
            }
        } else if (netRequestBean instanceof FootPrintListNetRequestBean) {
            incrementalUpdateList(footPrintListNetRespondBean, (ListNetRespondBean) netRespondBean, (ListNetRequestBean)netRequestBean);
        } else if (netRequestBean instanceof NewPostsListNetRequestBean) {
            ListNetRespondBean listNetRespondBeanCache = null;
            NewPostsListNetRequestBean newPostsListNetRequestBean = (NewPostsListNetRequestBean) netRequestBean;
            // getCacheByTagAndItemId creates an empty bean for an unseen tag id, so the merge
            // always has a target.
            listNetRespondBeanCache = getCacheByTagAndItemId(CacheTagEnum.TagPostsList, newPostsListNetRequestBean.getTagId());
            incrementalUpdateList(listNetRespondBeanCache, (ListNetRespondBean) netRespondBean, (ListNetRequestBean)netRequestBean);
        } else if (netRequestBean instanceof ChannelDetailNetRequestBean) {  //频道详情
            ChannelDetailNetRequestBean channelDetailNetRequestBean=(ChannelDetailNetRequestBean)netRequestBean;
            // The response is stored as the channel's PostsChannel, replacing any earlier one for
            // that id.
            channelHomePageMap.put(channelDetailNetRequestBean.getChannelId(),(PostsChannel)netRespondBean);
        } else if (netRequestBean instanceof ChannelPostsListNetRequestBean) {  //频道帖子列表
            ChannelPostsListNetRequestBean channelPostsListNetRequestBean=(ChannelPostsListNetRequestBean)netRequestBean;
            // The request's query type is part of the key, so each channel keeps a separate list
            // per query type.
            ListNetRespondBean listNetRespondBeanCache = getCacheForChannelPostsList(channelPostsListNetRequestBean.getType(),channelPostsListNetRequestBean.getChannelId());
            incrementalUpdateList(listNetRespondBeanCache, (ListNetRespondBean) netRespondBean, (ListNetRequestBean)netRequestBean);
        } else if (netRequestBean instanceof QueryNewPostByHeatNetRequestBean) {  //查询最热的帖子
            QueryNewPostByHeatNetRequestBean queryNewPostByHeatNetRequestBean=(QueryNewPostByHeatNetRequestBean)netRequestBean;
            // Heat results are written under the Hot key of the channel. They use offset paging
            // instead of direction paging, so an offset of 0 resets the list that a
            // ChannelPostsList request with type Hot also fills.
            ListNetRespondBean listNetRespondBeanCache = getCacheForChannelPostsList(GlobalConstant.PostsQueryTypeEnum.Hot
                    ,queryNewPostByHeatNetRequestBean.getChannelId());
            updateList((ListNetRequestBeanEx) netRequestBean, listNetRespondBeanCache, (ListNetRespondBean) netRespondBean);
        } else if (netRequestBean instanceof DeleteDataNetRequestBean) {
            DeleteDataNetRequestBean deleteDataNetRequestBean = (DeleteDataNetRequestBean) netRequestBean;
            // Only deletions of type Posts touch the caches, and only the NewPosts-based caches
            // handled by deleteLocalCachePosts.
            if (deleteDataNetRequestBean.getType() == GlobalConstant.DeleteDataTypeEnum.Posts) {
                deleteLocalCachePosts(deleteDataNetRequestBean.getDeleteObjectId());
            }
        } else if (netRequestBean instanceof HaiLangHomepageNetRequestBean) {
            haiLangHomepageNetRespondBean = (HaiLangHomepageNetRespondBean) netRespondBean;
        } else if (netRequestBean instanceof HaiLangPostsListNetRequestBean) { //查询嗨狼帖子列表
            ListNetRespondBean listNetRespondBeanCache = haiLangPostsListNetRespondBean;
            incrementalUpdateList(listNetRespondBeanCache, (ListNetRespondBean) netRespondBean, (ListNetRequestBean)netRequestBean);
        } else if (netRequestBean instanceof NewTipNetRequestBean) { //打赏
        } else if (netRequestBean instanceof IMAllGroupsListNetRequestBean) { //群列表
            IMAllGroupsListNetRequestBean allGroupsListNetRequestBean=(IMAllGroupsListNetRequestBean) netRequestBean;
            // The response's offset is copied onto the cache bean. updateList still decides
            // whether to clear by looking at the request's offset.
            imAllGroupsListNetRespondBean.setOffset(((IMAllGroupsListNetRespondBean) netRespondBean).getOffset());
            ListNetRespondBean listNetRespondBeanCache= imAllGroupsListNetRespondBean;
            updateList(allGroupsListNetRequestBean, listNetRespondBeanCache, (ListNetRespondBean) netRespondBean);
        } else if (netRequestBean instanceof HotPostsTagListNetRequestBean) { //标签列表
            HotPostsTagListNetRespondBean tagListNetRespondBean=(HotPostsTagListNetRespondBean)netRespondBean;
            // The hot tag list is emptied and refilled, so it always equals the latest response.
            hotTagListNetRespondBean.getList().clear();
            hotTagListNetRespondBean.getList().addAll(tagListNetRespondBean.getList());
        }


        // 数据同步, 同步点赞, 留言的数据在对应的请求中,而不在缓存
        PCacheDataSync.getInstance.syncDataFromNet(netRequestBean, netRespondBean);
    }

    /**
     * An instance carrying only the id is used as the removal probe. List.remove(Object) drops the
     * first element equal to it in each list. Only NewPosts-based caches are searched: tag lists,
     * channel feature and top lists, channel post lists and both HaiLang lists. The
     * PostsList-based news, fans and topic lists are left untouched.
     */
    private void deleteLocalCachePosts(String postsId) {
        NewPosts posts = new NewPosts(postsId);// 只需要ID即可替换
        for (String key : tagPostsListMap.keySet()) {// 删除标签列表帖子
            tagPostsListMap.get(key).getList().remove(posts);
        }
        for (String key : channelHomePageMap.keySet()) {// 删除频道的首页帖子
            PostsChannel channel = channelHomePageMap.get(key);
            channel.getFeatureList().remove(posts);
            channel.getTopNewPosts().remove(posts);
        }
        for (String key : channelPostsListMap.keySet()) {// 删除频道的列表帖子
            channelPostsListMap.get(key).getList().remove(posts);
        }
        if (haiLangHomepageNetRespondBean != null) {// 删除嗨狼首页列表
            haiLangHomepageNetRespondBean.getRecommendPostsList().remove(posts);
        }
        if (haiLangPostsListNetRespondBean != null) {// 删除嗨狼的列表
            haiLangPostsListNetRespondBean.getList().remove(posts);
        }
    }

    /**
     * A null argument returns at once. The method walks the same caches as deleteLocalCachePosts
     * and, unlike the PostsDetail branch, does not stop at the first match, so every equal element
     * is overwritten in place. List sizes and order stay the same.
     */
    @SuppressWarnings("all")
    public void updateLocalCachePosts(NewPosts posts) {
        if (posts == null) {
            return;
        }
        for (String key : tagPostsListMap.keySet()) {// 更新标签列表帖子
            for (NewPosts post : tagPostsListMap.get(key).getList()) {
                if (post.equals(posts)) {
                    post.replaceToOther(posts);
                }
            }
        }
        for (String key : channelHomePageMap.keySet()) {// 更新频道的首页帖子
            PostsChannel channel = channelHomePageMap.get(key);
            for (NewPosts post : channel.getFeatureList()) {
                if (post.equals(posts)) {
                    post.replaceToOther(posts);
                }
            }
            for (NewPosts post : channel.getTopNewPosts()) {
                if (post.equals(posts)) {
                    post.replaceToOther(posts);
                }
            }
        }
        for (String key : channelPostsListMap.keySet()) {// 更新频道的列表帖子
            for (NewPosts post : channelPostsListMap.get(key).getList()) {
                if (post.equals(posts)) {
                    post.replaceToOther(posts);
                }
            }
        }
        if (haiLangHomepageNetRespondBean != null) {// 更新嗨狼首页列表
            for (NewPosts post : haiLangHomepageNetRespondBean.getRecommendPostsList()) {
                if (post.equals(posts)) {
                    post.replaceToOther(posts);
                }
            }
        }
        if (haiLangPostsListNetRespondBean != null) {// 更新嗨狼的列表
            for (NewPosts post : haiLangPostsListNetRespondBean.getList()) {
                if (post.equals(posts)) {
                    post.replaceToOther(posts);
                }
            }
        }
    }

    /**
     * Every topic in HotTopicListAll is set from the id set, not only the ones it contains.
     * Example: set {"7"} marks topic "7" Followed and all the others UnFollow; the Normal, Audio
     * and user-follow lists are not visited.
     */
    private void syncTopicHomepageHotTopicListFollowState(Set<String> topicSet) {
        // 同步关注的话题
        for (Topic topic_item : topicListMap.get(CacheTagEnum.HotTopicListAll).getList()) {
            topic_item.setTopicFollowStateEnum(topicSet.contains(topic_item.getTopicId()) ? Topic.TopicFollowStateEnum.Followed : Topic.TopicFollowStateEnum.UnFollow);
        }
    }

    // 同步所有话题的关注状态
    private void syncTopicFollowState(boolean b, Topic topic) {
        // 重点同步的位置
        for (Topic topic_item : topicListMap.get(CacheTagEnum.HotTopicListAll).getList()) {
            // Only the first matching topic in HotTopicListAll is updated; Normal and Audio lists
            // keep their old state.
            if (topic_item.equals(topic)) {
                topic_item.setTopicFollowStateEnum(b ? Topic.TopicFollowStateEnum.Followed : Topic.TopicFollowStateEnum.UnFollow);
                break;
            }
        }
        //清空动态列表
        clearFansPostsList();

        if (b) {
            // The latest login bean's followed topic ids are changed last, after the fans list may
            // have been cleared, so they follow the follow/unfollow request; remove drops one
            // occurrence of the id.
            LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getFollowedTopicIdList().add(topic.getTopicId());
        } else {
            LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getFollowedTopicIdList().remove(topic.getTopicId());
        }
    }

    /**
     * 是否有缓存
     */
    public boolean isHasCacheByTag(CacheTagEnum cacheTagEnum) {
        // Plain beans count as cached when not null, and lists when non-empty, so an empty list
        // reads as no cache even after a successful request. Tags without a case here, such as
        // MessageList, NoticeList or UserFollowTopicList, return false whatever they hold.
        switch (cacheTagEnum) {
            case Homepage:
                return homepageNetRespondBean != null;
            case TravelList:
                return travelListNetRespondBean != null;
            case NewsPostsList:
                return newsPostsList.getList().size() > 0;
            case StarPostsList:
                return starPostsList.getList().size() > 0;
            case FansPostsList:
                return fansPostsList.getList().size() > 0;
            case ImagesPostsList:
                return imagesPostsList.getList().size() > 0;
            case TopicBannerList:
                return bannerListMap.containsKey(GlobalConstant.BannerListTypeEnum.Topic)&&bannerListMap.get(GlobalConstant.BannerListTypeEnum.Topic).size() > 0;
            case WelfareBannerList:
                return bannerListMap.containsKey(GlobalConstant.BannerListTypeEnum.Welfare)&&bannerListMap.get(GlobalConstant.BannerListTypeEnum.Welfare).size() > 0;
            case HotTopicListAll:
                return topicListMap.get(CacheTagEnum.HotTopicListAll).getList().size() > 0;
            case HotTopicListNormal:
                return topicListMap.get(CacheTagEnum.HotTopicListNormal).getList().size() > 0;
            case HotTopicListAudio:
                return topicListMap.get(CacheTagEnum.HotTopicListAudio).getList().size() > 0;
            case StarResourceCenterHomepage:
                return starResourceHomepageNetRespondBean != null;
            case StarResourceOfImage:
                return !starResourceOfImage.getList().isEmpty();
            case StarResourceOfVideo:
                return !starResourceOfVideo.getList().isEmpty();
            case FootPrintList:
                return !footPrintListNetRespondBean.getList().isEmpty();
            case StarInfo:
                return starInfo != null;
            case HaiLangHomepage:
                return haiLangHomepageNetRespondBean != null;
            case HaiLangPostsList:
                return haiLangPostsListNetRespondBean.getList().size() > 0;
            case IMAllGroupsList:
                return imAllGroupsListNetRespondBean.getList().size() > 0;
            case HotPostsTagList:
                return hotTagListNetRespondBean.getList().size() > 0;
            default:
                return false;
        }
    }

    // ----------------------------------------------------------------
    public boolean isHasCacheByTagAndItemId(CacheTagEnum cacheTagEnum, String itemId) {
        // Read-only: unlike getCacheByTagAndItemId, an unknown id returns false and creates no
        // entry. For ChannelHomePage, a key mapped to null also reports false.
        switch (cacheTagEnum) {
            case TopicPostsList:
                if (!topicPostsListMap.containsKey(itemId)) {
                    return false;
                }
                return topicPostsListMap.get(itemId).getList().size() > 0;
            case StarSubjectList:
                return starSubjectList.containsKey(itemId);
            case TagPostsList:
                if (!tagPostsListMap.containsKey(itemId))
                    return false;
                return tagPostsListMap.get(itemId).getList().size() > 0;
            case ChannelHomePage:
                if (!channelHomePageMap.containsKey(itemId))
                    return false;
                return channelHomePageMap.get(itemId)!=null;
            default:
                return false;
        }
    }


    /**
     * Goes through getCacheForChannelPostsList, so checking an unknown channel and type adds an
     * empty entry to channelPostsListMap, and that entry is written out by storeAllCacheToDevice.
     */
    public boolean isHasCacheForChannelPostsList(GlobalConstant.PostsQueryTypeEnum type,
                                                               String channelId){
        NewPostsListNetRespondBean bean = getCacheForChannelPostsList(type, channelId);
        return bean.getList().size()>0;
    }
    /**
     * 清空一个列表的缓存 (tag 必须是列表).
     */
    public void clearCacheByTag(CacheTagEnum cacheTagEnum) {
        ((ListNetRespondBean) getCacheByTag(cacheTagEnum)).clear();
    }

    /**
     * Returns null when the key is not the one most recently set.
     */
    public String getUnSubmitComment(String key) {
       return unSubmitCommentMap.get(key);
    }

    /**
     * Only the latest unsent comment is kept. Example: set("a","x") then set("b","y"), and
     * get("a") returns null.
     */
    public void setUnSubmitComment(String key,String value) {
        unSubmitCommentMap.clear();
        unSubmitCommentMap.put(key,value);
    }
    /**
     * The anchor is the creation timestamp of the first item for Refresh and of the last item for
     * any other direction. Example: timestamps ["300","200","100"] give "300" on Refresh and "100"
     * on LoadMore. A tag outside the switch or an empty list gives "".
     */
    public String getListAnchorId(CacheTagEnum cacheTagEnum, ListRequestDirectionEnum directionEnum) {
        List<? extends ListItem> list = null;
        switch (cacheTagEnum) {
            case NewsPostsList:
                list = newsPostsList.getList();
                break;
            case StarPostsList:
                list = starPostsList.getList();
                break;
            case FansPostsList:
                list = fansPostsList.getList();
                break;
            case ImagesPostsList:
                list = imagesPostsList.getList();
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
            case HaiLangPostsList:
                list = haiLangPostsListNetRespondBean.getList();
                break;
        }

        return list == null || list.size() == 0 ? "" : list.get(directionEnum == ListRequestDirectionEnum.Refresh ? 0 : list.size() - 1).getCreateTimestamp();

    }

    /**
     * Topic-post variant: only TopicPostsList picks a map, so other tags, an unknown id or an
     * empty list return "". Unlike getCacheByTagAndItemId, it does not create an entry.
     */
    public String getListAnchorId(CacheTagEnum cacheTagEnum, ListRequestDirectionEnum directionEnum, String id) {
        Map<String, PostsListNetRespondBean> map = null;
        switch (cacheTagEnum) {
            case TopicPostsList:
                map = topicPostsListMap;
                break;
        }
        return map == null || !map.containsKey(id) || map.get(id).getList().size() == 0 ? "" :
                (directionEnum == ListRequestDirectionEnum.Refresh ?
                        map.get(id).getList().get(0).getCreateTimestamp() :
                        map.get(id).getList().get(map.get(id).getList().size() - 1).getCreateTimestamp());
    }


    /**
     * Each step of the chain is checked in turn: the subject exists, its resource map is not null,
     * it has a list for this resource type, and the list is non-empty. Only then is the first or
     * last item's timestamp returned; any failed step gives "".
     */
    public String getListAnchorIdForStarSubjectList(GlobalConstant.StarResTypeEnum starResTypeEnum, ListRequestDirectionEnum directionEnum, String subjectId) {
        if(starSubjectList.containsKey(subjectId))
            if (starSubjectList.get(subjectId).getResList() != null&&starSubjectList.get(subjectId).getResList().get(starResTypeEnum)!=null &&
                    starSubjectList.get(subjectId).getResList().get(starResTypeEnum).getList().size() > 0) {
                return (directionEnum == ListRequestDirectionEnum.Refresh ?
                                starSubjectList.get(subjectId).getResList().get(starResTypeEnum).getList().get(0) :
                                starSubjectList.get(subjectId).getResList().get(starResTypeEnum).getList().get(starSubjectList.get(subjectId).getResList().get(starResTypeEnum).getList().size() - 1)).
                        getCreateTimestamp();
            }
        return "";
    }

    /**
     * Read-only lookup by tag id; an unknown tag or empty list returns "" without adding an entry.
     */
    public String getListAnchorIdForTagPostsList(String tagId, ListRequestDirectionEnum directionEnum) {
        if(tagPostsListMap.containsKey(tagId)){
            NewPostsListNetRespondBean list = tagPostsListMap.get(tagId);
            if(list.getList()!=null&&list.getList().size()>0){
                return (directionEnum == ListRequestDirectionEnum.Refresh ?
                        list.getList().get(0):
                        list.getList().get(list.getList().size()-1)).
                        getCreateTimestamp();
            }
        }
        return "";
    }


    /**
     * Goes through getCacheForChannelPostsList, so asking for an unseen channel and type creates
     * its empty entry before returning "".
     */
    public String getListAnchorIdForChannelPostsList(GlobalConstant.PostsQueryTypeEnum type, String channelId, ListRequestDirectionEnum direction) {
        NewPostsListNetRespondBean cache = getCacheForChannelPostsList(type, channelId);
        if(cache.getList().size() > 0){
            return (direction == ListRequestDirectionEnum.Refresh ?
                    cache.getList().get(0):
                    cache.getList().get(cache.getList().size()-1)).
                    getCreateTimestamp();
        }
        return "";
    }

    /**
     * 切换账号缓存需要清空
     */
    public void changeAccountClear() {

        // 清空粉丝的动态列表
        if (fansPostsList != null)
            fansPostsList.clear();

        // 清空加入的话题
        if (topicListMap != null) {
            // The follow state reset covers HotTopicListAll only, and it runs after the fans list
            // is cleared. The home page is then set to null, and the news, message and notice
            // lists are emptied.
            for (Topic topic : topicListMap.get(CacheTagEnum.HotTopicListAll).getList()) {
                topic.setTopicFollowStateEnum(Topic.TopicFollowStateEnum.UnFollow);
            }
        }

        // 清空首页数据
        this.homepageNetRespondBean = null;

        //清空最新动态
        if (newsPostsList != null)
            newsPostsList.clear();

        // 清空私信和通知
        messageList.clear();
        // messageList and noticeList are created at field initialization, so unlike fansPostsList
        // and newsPostsList they are cleared without a null check.
        noticeList.clear();
    }


    // 清空粉丝列表, FansPostsListFragment若可见, 需要通过特殊的地方, 控制清空
    private void clearFansPostsList() {
        // Called from syncTopicFollowState after each follow or unfollow. While the flag in
        // GlobalDataCacheForMemorySingleton reports the fans fragment as visible, the list is left
        // as it is.
        if (!GlobalDataCacheForMemorySingleton.getInstance.isFansPostsListFragmentVisible())
            fansPostsList.clear();
    }

    /**
     * Writes the caches to disk. The home page, travel list, news and star lists, banners, star
     * resources, subjects, footprints and star info are passed as they are. The fans, topic, tag
     * and channel post lists are first copied into new beans cut to their first ten items. Caches
     * such as images, messages, notices, channel home pages, the topic list map and the HaiLang
     * lists are not written here.
     */
    public void storeAllCacheToDevice() {

        // 有些缓存无需保存
        // 保存首页数据
        GlobalDataCacheForDiskTools.setHomepage(homepageNetRespondBean);
        //保存旅行首页
        GlobalDataCacheForDiskTools.setTravelList(travelListNetRespondBean);
        //保存最新消息列表
        GlobalDataCacheForDiskTools.setNewsPostsList(newsPostsList);
        //保存艺人动态
        GlobalDataCacheForDiskTools.setStarPostsList(starPostsList);
        //保存粉丝动态
        PostsListNetRespondBean postsListNetRespondBean = new PostsListNetRespondBean();
        // The saved copy keeps the full total but has lastPage set to false, so after a restart a
        // load-more can ask the server for items that were cut off. Example: 35 cached posts save
        // as 10, still with total 35.
        postsListNetRespondBean.setTotal(fansPostsList.getTotal());
        postsListNetRespondBean.setLastPage(false);
        if (fansPostsList.getList().size() > 0) {
            // subList(0, min(size, 10)) takes the first ten items. Example: 4 cached posts give
            // subList(0, 4). The live fansPostsList itself is not shortened.
            postsListNetRespondBean.getList().addAll(fansPostsList.getList().subList(0, (fansPostsList.getList().size() > 10) ? 10 : fansPostsList.getList().size()));
        }
        GlobalDataCacheForDiskTools.setFansPostsList(postsListNetRespondBean);
        //保存话题帖子
        Map<String, PostsListNetRespondBean> postsListNetRespondBeanMap = new HashMap<>();
        // Every topic entry is saved, including empty ones created by lookups, each as a new bean
        // with at most ten posts and lastPage false.
        for (String key : topicPostsListMap.keySet()) {
            PostsListNetRespondBean item = new PostsListNetRespondBean();
            item.setTotal(topicPostsListMap.get(key).getTotal());
            item.setLastPage(false);
            if (topicPostsListMap.get(key).getList().size() > 0) {
                item.getList().addAll(topicPostsListMap.get(key).getList().subList(0, (topicPostsListMap.get(key).getList().size() > 10) ? 10 : topicPostsListMap.get(key).getList().size()));
            }
            postsListNetRespondBeanMap.put(key, item);
        }
        GlobalDataCacheForDiskTools.setTopicPostsList(postsListNetRespondBeanMap);
        //保存轮播图
        GlobalDataCacheForDiskTools.setBannerList(bannerListMap);
        //保存明星中心的界面
        GlobalDataCacheForDiskTools.setStarResourceCenterHomepage(starResourceHomepageNetRespondBean);
        //保存明星的照片
        GlobalDataCacheForDiskTools.setStarResourceOfImage(starResourceOfImage);
        //保存明星的视频
        GlobalDataCacheForDiskTools.setStarResourceOfVideo(starResourceOfVideo);
        //明星所有的专题
        GlobalDataCacheForDiskTools.setStarSubjectList(starSubjectList);
        //世界足迹
        GlobalDataCacheForDiskTools.setFootPrintList(footPrintListNetRespondBean);
        //明星个人信息
        GlobalDataCacheForDiskTools.setStarInfo(starInfo);

        //标签帖子列表
        Map<String, NewPostsListNetRespondBean> tagPostsListNetRespondBeanMap = new HashMap<>();
        // Tag post lists are saved the same way: the total is kept, at most the first ten posts
        // are copied, and lastPage is set to false so that paging resumes after loading.
        for (String key : tagPostsListMap.keySet()) {
            NewPostsListNetRespondBean item = new NewPostsListNetRespondBean();
            item.setTotal(tagPostsListMap.get(key).getTotal());
            item.setLastPage(false);
            if (tagPostsListMap.get(key).getList().size() > 0) {
                item.getList().addAll(tagPostsListMap.get(key).getList().subList(0, (tagPostsListMap.get(key).getList().size() > 10) ? 10 : tagPostsListMap.get(key).getList().size()));
            }
            tagPostsListNetRespondBeanMap.put(key, item);
        }
        GlobalDataCacheForDiskTools.setTagPostsListMap(tagPostsListNetRespondBeanMap);

        //保存频道帖子
        Map<String, NewPostsListNetRespondBean> channelPostsListNetRespondBeanMap = new HashMap<>();
        // Channel post lists are saved under their "channelId_TYPE" keys, which init reads back
        // unchanged; the Hot entry that heat queries fill is included.
        for (String key : channelPostsListMap.keySet()) {
            NewPostsListNetRespondBean item = new NewPostsListNetRespondBean();
            item.setTotal(channelPostsListMap.get(key).getTotal());
            item.setLastPage(false);
            if (channelPostsListMap.get(key).getList().size() > 0) {
                item.getList().addAll(channelPostsListMap.get(key).getList().subList(0, (channelPostsListMap.get(key).getList().size() > 10) ? 10 : channelPostsListMap.get(key).getList().size()));
            }
            channelPostsListNetRespondBeanMap.put(key, item);
        }
        GlobalDataCacheForDiskTools.setChannelPostsListMap(channelPostsListNetRespondBeanMap);

    }

    /**
     * Joins the channel id and the enum constant's name with "_". Example: channel "42" with type
     * Hot gives "42_Hot". Every read and write of channelPostsListMap goes through this key.
     */
    private String getKeyForChannelPostsList(GlobalConstant.PostsQueryTypeEnum type,
                                       String channelId){
        return channelId+"_"+type.name();
    }
}
