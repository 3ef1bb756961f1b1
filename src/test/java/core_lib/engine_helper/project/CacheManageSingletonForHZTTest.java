/*
 * Checks how answers to request beans sent through the app's network engine change the app's
 * caches: the singleton cache's tagged lists, the presenter cache PCache and the logged-in user's
 * data. Each test sends its requests in order through request, which registers a canned answer for
 * the bean's URL path on the rule's server, waits for the engine's callback and returns the URL
 * the server received. Order matters, because each request's anchor parameters (time, forward,
 * offset) come from what earlier answers left in the cache. The tests therefore check both the
 * parameters sent and the lists that result.
 */
package core_lib.engine_helper.project;

import android.os.Looper;

import com.belriria.hzt.ScreenServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;
import cn.belriria.core.sybelia.domain_layer.model.ListItem;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import core_lib.domainbean_model.DeleteData.DeleteDataNetRequestBean;
import core_lib.domainbean_model.FollowTopic.FollowTopicNetRequestBean;
import core_lib.domainbean_model.NewPostsList.NewPostsListNetRequestBean;
import core_lib.domainbean_model.NewPostsList.NewPostsListNetRespondBean;
import core_lib.domainbean_model.PostsList.PostsListNetRequestBean;
import core_lib.domainbean_model.PostsList.PostsListNetRespondBean;
import core_lib.domainbean_model.CommunityPostUpVote.CommunityPostUpVoteNetRequestBean;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewStarDongTaiList.NewStarDongTaiListNetRequestBean;
import core_lib.domainbean_model.NewStarDongTaiList.NewStarDongTaiListNetRespondBean;
import core_lib.domainbean_model.StarResourceHomepage.StarSubject;
import core_lib.domainbean_model.StarResourceImagesList.StarResourceImagesListNetRequestBean;
import core_lib.domainbean_model.StarResourceImagesList.StarResourceImagesListNetRespondBean;
import core_lib.domainbean_model.SubjectInfo.SubjectInfoNetRequestBean;
import core_lib.domainbean_model.SubjectResourceList.SubjectResourceListNetRequestBean;
import core_lib.domainbean_model.TopicDetail.Topic;
import core_lib.domainbean_model.TopicList.TopicListNetRequestBean;
import core_lib.domainbean_model.TopicList.TopicListNetRespondBean;
import core_lib.domainbean_model.UnfollowTopic.UnfollowTopicNetRequestBean;
import core_lib.engine_helper.AppEngineHelper;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.presenter_cache.PCache;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's response cache installed in the app's network engine (as the launch presenter does),
 * with requests answered on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheManageSingletonForHZTTest {

    @Rule
    public final ScreenServer server = new ScreenServer();
    /**
     * The same singleton the engine stores answers in; tests hold its objects and expect later
     * answers to change them in place.
     */
    private final CacheManageSingletonForHZT cache = CacheManageSingletonForHZT.getInstance;

    /** Answers the request with data in a success envelope; returns the parameters the request sent. */
    @SuppressWarnings("unchecked")
    private HttpUrl request(Object netRequestBean, String data) throws Exception {
        // An AppEngineHelper over the cache is built here only to look up the bean's helper, whose
        // specialUrlPath is the path the canned answer must be registered under; the request
        // itself goes through the engine singleton.
        IDomainBeanHelper<Object, ?> helper = (IDomainBeanHelper<Object, ?>) new AppEngineHelper(cache).getDomainBeanHelperByNetRequestBeanClass(netRequestBean.getClass());
        server.answer(helper.specialUrlPath(netRequestBean), data);
        final CountDownLatch done = new CountDownLatch(1);
        // One-element array so the anonymous listener, which can only capture effectively final
        // locals, can hand the ErrorBean back.
        final Object[] failure = new Object[1];
        AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<Object>() {
            @Override
            public void onSuccess(Object respondBean) {
                done.countDown();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                failure[0] = errorBean;
                done.countDown();
            }
        });
        // Waits at most 500 rounds of 10 ms, about five seconds, and idles the main looper between
        // rounds so callbacks posted to it under Robolectric can run; the loop ends as soon as the
        // latch is released.
        for (int i = 0; i < 500 && !done.await(10, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A count of 0 means one callback ran in time; a null failure then means it was onSuccess,
        // so any failed request fails the test here.
        assertEquals(0, done.getCount());
        assertNull(failure[0]);
        // takeRequest hands out recorded requests oldest first, so this is this call's request as
        // long as each request bean sends exactly one HTTP request.
        return server.server.takeRequest().getRequestUrl();
    }

    /**
     * Joins the createTimestamps with single spaces, e.g. items at 300, 200 and 100 give "300 200
     * 100"; an empty list gives "".
     */
    private static String timestamps(List<? extends ListItem> list) {
        StringBuilder timestamps = new StringBuilder();
        for (ListItem item : list) {
            timestamps.append(item.getCreateTimestamp()).append(' ');
        }
        return timestamps.toString().trim();
    }

    @Test
    public void refreshReplacesOrPrependsAndLoadMoreAppendsFromTheCachedAnchor() throws Exception {
        // Taken once before any request; the later assertions on this same object show that the
        // cache fills and replaces its list in place.
        PostsListNetRespondBean starPosts = cache.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.StarPostsList);

        // With nothing cached yet, a refresh goes out without a time anchor.
        HttpUrl first = request(PostsListNetRequestBean.newPostsListNetRequestBeanOfStar("s1", ListRequestDirectionEnum.Refresh),
                "{isLastPage:false,list:[{postsId:a,postsType:1,time:300},{postsId:b,postsType:1,time:200}]}");
        assertEquals("/postslist/star", first.encodedPath());
        assertEquals("s1", first.queryParameter("userId"));
        assertNull(first.queryParameter("time"));

        HttpUrl more = request(PostsListNetRequestBean.newPostsListNetRequestBeanOfStar("s1", ListRequestDirectionEnum.LoadMore),
                "{isLastPage:true,list:[{postsId:c,postsType:1,time:100}]}");
        // LoadMore is anchored on the oldest cached post, 200, with forward 0, and its page is
        // appended after it.
        assertEquals("200", more.queryParameter("time"));
        assertEquals("0", more.queryParameter("forward"));
        assertEquals("300 200 100", timestamps(starPosts.getList()));
        assertTrue(starPosts.isLastPage());

        // A refresh whose page is the last one holds only newer posts: they go in front.
        HttpUrl newer = request(PostsListNetRequestBean.newPostsListNetRequestBeanOfStar("s1", ListRequestDirectionEnum.Refresh),
                "{isLastPage:true,list:[{postsId:d,postsType:1,time:400}]}");
        // This refresh is anchored on the newest cached post, 300, with forward 1.
        assertEquals("300", newer.queryParameter("time"));
        assertEquals("1", newer.queryParameter("forward"));
        assertEquals("400 300 200 100", timestamps(starPosts.getList()));

        // Otherwise there is a gap to the cached posts: the page replaces them.
        request(PostsListNetRequestBean.newPostsListNetRequestBeanOfStar("s1", ListRequestDirectionEnum.Refresh),
                "{isLastPage:false,list:[{postsId:e,postsType:1,time:900}]}");
        // The replacing page also brings its own isLastPage, false here.
        assertEquals("900", timestamps(starPosts.getList()));
        assertFalse(starPosts.isLastPage());
    }

    @Test
    public void topicPagesAppendFromTheCachedSizeAndFollowingChangesTheUsersTopics() throws Exception {
        // A logged-in user is needed: follow and unfollow change that user's followed topic id
        // list.
        ScreenServer.login("{\"userId\":\"u1\"}");
        TopicListNetRespondBean followed = cache.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.UserFollowTopicList);

        // The UserFollow list is paged by offset, the number of topics already cached: 0 at first,
        // then 2 after a first page of two.
        assertEquals("0", request(new TopicListNetRequestBean(GlobalConstant.TopicSortTypeEnum.UserFollow, null),
                "{isLastPage:false,list:[{topicId:t1,type:2},{topicId:t2}]}").queryParameter("offset"));
        HttpUrl more = request(new TopicListNetRequestBean(GlobalConstant.TopicSortTypeEnum.UserFollow, null), "{isLastPage:true,list:[{topicId:t3}]}");
        assertEquals("2", more.queryParameter("offset"));
        // The UserFollow sort type goes out as sortType 2.
        assertEquals("2", more.queryParameter("sortType"));
        assertEquals(3, followed.getList().size());
        // A topic's numeric type in the answer is parsed into TopicTypeEnum; type 2 gives Audio.
        assertEquals(GlobalConstant.TopicTypeEnum.Audio, followed.getList().get(0).getType());
        assertTrue(followed.isLastPage());

        // The cached t2 topic is sent, and its id is what following adds to and unfollowing
        // removes from the user's followed list.
        Topic topic = followed.getList().get(1);
        request(new FollowTopicNetRequestBean(topic), "{}");
        assertTrue(LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getFollowedTopicIdList().contains("t2"));
        request(new UnfollowTopicNetRequestBean(topic), "{}");
        assertFalse(LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getFollowedTopicIdList().contains("t2"));

        // Opening the user's topics again starts from an empty list and offset 0.
        cache.clearCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.UserFollowTopicList);
        // Only the offset sent is checked here; the answer carries no isLastPage field.
        assertEquals("0", request(new TopicListNetRequestBean(GlobalConstant.TopicSortTypeEnum.UserFollow, null), "{list:[]}").queryParameter("offset"));
    }

    @Test
    public void deletingAPostRemovesItFromTheCachedTagList() throws Exception {
        // A LoadMore with nothing cached for tag1 sends the tag id, and its two posts are cached
        // under item id tag1.
        HttpUrl first = request(new NewPostsListNetRequestBean(ListRequestDirectionEnum.LoadMore, "tag1"),
                "{list:[{postsId:p1,time:20},{postsId:p2,time:10}]}");
        assertEquals("tag1", first.queryParameter("tagId"));
        // The next LoadMore is anchored on the oldest cached time, 10; its empty last page leaves
        // the two posts in place.
        assertEquals("10", request(new NewPostsListNetRequestBean(ListRequestDirectionEnum.LoadMore, "tag1"), "{isLastPage:true,list:[]}")
                .queryParameter("time"));

        // Deleting the Posts-type item p1 also removes it from the list cached for tag1.
        request(new DeleteDataNetRequestBean(GlobalConstant.DeleteDataTypeEnum.Posts, "p1"), "{}");

        NewPostsListNetRespondBean tagPosts = cache.getCacheByTagAndItemId(CacheManageSingletonForHZT.CacheTagEnum.TagPostsList, "tag1");
        assertEquals(1, tagPosts.getList().size());
        assertEquals("p2", tagPosts.getList().get(0).getPostsId());
    }

    @Test
    public void presenterCacheKeepsOneImageListPerCategoryReplacedByTheFirstPage() throws Exception {
        // Image list pages are asked for by offset; 0 is the first page of category c1 for star
        // s1.
        StarResourceImagesListNetRequestBean firstPage = new StarResourceImagesListNetRequestBean(0, "s1", "c1");
        // PCache is keyed by the request bean, and nothing is stored before the first answer.
        assertFalse(PCache.getInstance.hasCache(firstPage));

        HttpUrl url = request(firstPage, "{list:[{text:a},{text:b}]}");
        assertEquals("c1", url.queryParameter("categoryId"));
        // Offset 2 continues c1: its page is appended to the c1 entry, giving three items, and its
        // isLastPage is kept.
        request(new StarResourceImagesListNetRequestBean(2, "s1", "c1"), "{isLastPage:true,list:[{text:c}]}");
        // An isNoData answer for c2 leaves no entry for c2.
        request(new StarResourceImagesListNetRequestBean(0, "s1", "c2"), "{isNoData:true,list:[]}");

        StarResourceImagesListNetRespondBean c1 = (StarResourceImagesListNetRespondBean) PCache.getInstance.getCache(firstPage);
        assertEquals(3, c1.getList().size());
        assertTrue(c1.isLastPage());
        assertFalse(PCache.getInstance.hasCache(new StarResourceImagesListNetRequestBean(0, "s1", "c2")));

        // Asking for the first page again empties the c1 entry and refills it with the new page,
        // inside the same object.
        request(firstPage, "{list:[{text:d}]}");
        assertSame(c1, PCache.getInstance.getCache(firstPage));
        assertEquals(1, c1.getList().size());
        // removeThisCache drops the entry for that bean.
        PCache.getInstance.removeThisCache(firstPage);
        assertFalse(PCache.getInstance.hasCache(firstPage));
    }

    @Test
    public void subjectResourcesAreKeptInTheirSubjectAlsoAfterARestart() throws Exception {
        // The subject info answer is cached as a StarSubject under sub1, and the resource lists
        // below are kept inside it.
        request(new SubjectInfoNetRequestBean("sub1"), "{subjectId:sub1,title:T,resTotalNumber:3}");
        HttpUrl images = request(new SubjectResourceListNetRequestBean(ListRequestDirectionEnum.LoadMore, "sub1", GlobalConstant.StarResTypeEnum.Image),
                "{list:[{createTime:50},{createTime:40}]}");
        assertEquals("sub1", images.queryParameter("subjectId"));
        // Image resources go out as resType 1 for subject sub1.
        assertEquals("1", images.queryParameter("resType"));
        // Image lists append, so the next LoadMore is anchored on the oldest cached createTime,
        // 40.
        assertEquals("40", request(new SubjectResourceListNetRequestBean(ListRequestDirectionEnum.LoadMore, "sub1", GlobalConstant.StarResTypeEnum.Image),
                "{isLastPage:true,list:[{createTime:30}]}").queryParameter("time"));
        // The video list is replaced by each answer, so it is asked for without an anchor.
        request(new SubjectResourceListNetRequestBean(ListRequestDirectionEnum.LoadMore, "sub1", GlobalConstant.StarResTypeEnum.Video), "{list:[{createTime:9}]}");
        // The second video answer is sent without a time parameter and replaces the first, leaving
        // only the item with videoUrl v.
        assertNull(request(new SubjectResourceListNetRequestBean(ListRequestDirectionEnum.LoadMore, "sub1", GlobalConstant.StarResTypeEnum.Video),
                "{list:[{createTime:8,videoUrl:v}]}").queryParameter("time"));

        // Writing the cache to the device and running init again stands for a restart; the subject
        // read below comes back from what was stored.
        cache.storeAllCacheToDevice();
        cache.init();
        StarSubject subject = cache.getCacheByTagAndItemId(CacheManageSingletonForHZT.CacheTagEnum.StarSubjectList, "sub1");
        assertEquals("T", subject.getTitle());
        // The image list comes back with all three pages merged in order.
        assertEquals("50 40 30", timestamps(subject.getResList().get(GlobalConstant.StarResTypeEnum.Image).getList()));
        assertEquals("v", subject.getResList().get(GlobalConstant.StarResTypeEnum.Video).getList().get(0).getVideoUrl());
        assertEquals(1, subject.getResList().get(GlobalConstant.StarResTypeEnum.Video).getList().size());
    }

    @Test
    public void upvotingAPostUpdatesItInTheCachedStarDynamicsOnce() throws Exception {
        // The star dynamics for s1 at offset 0 go into PCache with one post whose upvoteNum is 4.
        request(new NewStarDongTaiListNetRequestBean("s1", 0), "{list:[{postsId:p1,upvoteNum:4}]}");
        // Looked up with a new bean that has equal arguments, so PCache finds the entry by the
        // bean's values rather than by identity; the post object is kept to watch it change.
        NewPosts cached = ((NewStarDongTaiListNetRespondBean) PCache.getInstance.getCache(new NewStarDongTaiListNetRequestBean("s1", 0))).getList().get(0);

        // Continue on post p1 marks the cached post upvoted and adds one, so 4 becomes 5.
        request(new CommunityPostUpVoteNetRequestBean("p1", GlobalConstant.UpVoteTargetTypeEnum.Post, GlobalConstant.OperationTypeEnum.Continue), "{}");
        assertTrue(cached.isUpvote());
        assertEquals(5, cached.getUpvoteNum());
        // The detail screen flips the same object before its request: nothing is added twice.
        request(new CommunityPostUpVoteNetRequestBean("p1", GlobalConstant.UpVoteTargetTypeEnum.Post, GlobalConstant.OperationTypeEnum.Continue), "{}");
        // Continue on a post already marked upvoted leaves the count at 5.
        assertEquals(5, cached.getUpvoteNum());
        // Cancel unmarks it and takes one off, back to 4.
        request(new CommunityPostUpVoteNetRequestBean("p1", GlobalConstant.UpVoteTargetTypeEnum.Post, GlobalConstant.OperationTypeEnum.Cancel), "{}");
        assertFalse(cached.isUpvote());
        assertEquals(4, cached.getUpvoteNum());
    }
}
