/*
 * Hosts the home page and fans-circle fragments, and the screens they open, in plain
 * FragmentActivities under Robolectric, with a ScreenServer rule answering their requests. Each
 * test queues JSON bodies for a path, hosts a fragment and waits until its list shows the expected
 * rows. It then drives refresh, load-more, taps or broadcasts and reads back the query parameters
 * the screens sent. These check the paging: offsets for star posts and topics, and time anchors
 * for fans, news and image posts. setUp first clears in-memory lists that would otherwise carry
 * rows into the next test.
 */
package com.belriria.hzt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.belriria.hzt.CreateTopicActivity;
import com.belriria.hzt.LoginRegisterEntryActivity;
import com.belriria.hzt.NewPostsDetailsActivity;
import com.belriria.hzt.PostsDetailsActivity;
import com.belriria.hzt.R;
import com.belriria.hzt.ScreenServer;
import com.belriria.hzt.TopicPostsListActivity;
import com.belriria.hzt.fragment.fanslifecircle.TopicHomepageFragment;
import com.belriria.hzt.fragment.homepage.HeadlinesFragment;
import com.belriria.hzt.fragment.homepage.ImagesFragment;
import com.belriria.hzt.fragment.homepage.PostsListFragment;
import com.belriria.hzt.fragment.main.FansLifeCircleFragment;
import com.belriria.hzt.fragment.main.HomePageFragment;
import com.tools.ThemeManage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.skyduck.xlistview.XListView;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewStarDongTaiList.NewStarDongTaiListNetRequestBean;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.presenter_cache.PCache;
import core_lib.sybelia.AppNetworkEngineSingleton;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's two tabs hosted in a plain activity, with the app's network engine and response
 * cache (as the launch sets them up) talking to a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * These are the publisher fields added to each star or fans post body; like every body in this
     * file, they use unquoted keys and values.
     */
    private static final String POST = "publisher:{userId:u1,nickname:N}";

    @Rule
    public final ScreenServer server = new ScreenServer();

    @Before
    public void setUp() {
        // 只在内存中的列表: 与上一个测试隔开
        CacheManageSingletonForHZT.getInstance.clearCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.ImagesPostsList);
        PCache.getInstance.removeThisCache(new NewStarDongTaiListNetRequestBean("s1", 0));
        ThemeManage.getInstance.init(server.app, server.app.getCacheDir() + "/theme", AppNetworkEngineSingleton.getInstance.getNetworkEngine(), "theme");
    }

    /**
     * Bodies are queued in the order given, and the tests rely on each request to the path taking
     * the next one, so four bodies answer four requests in turn.
     */
    private void answer(String path, String... data) {
        for (String d : data) {
            server.answer(path, d);
        }
    }

    /** The parameters of the requests made to a path, as URLs. */
    private List<HttpUrl> requestsTo(String path) {
        List<HttpUrl> urls = new ArrayList<>();
        for (String params : server.requests(path)) {
            // The server gives each request's parameters as a query string. Putting it after a
            // loopback url lets HttpUrl split and decode it, and the list keeps the order in which
            // the requests came.
            urls.add(HttpUrl.parse("http://127.0.0.1/?" + params));
        }
        return urls;
    }

    private static FragmentActivity host(Fragment fragment) {
        // setup takes the activity to resumed, and commitNow adds the fragment at once, so its
        // view exists when host returns; the idle then runs whatever its start posted.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void idleUntil(Callable<Boolean> condition) throws Exception {
        ScreenServer.idleUntil(condition);
    }

    /** Rows of the list's own adapter (without the refresh header and load-more footer). */
    private static int rows(Fragment fragment) {
        // The wrapped adapter counts model rows only, so a list whose answer holds three image
        // posts counts two here.
        return ((HeaderViewListAdapter) list(fragment).getAdapter()).getWrappedAdapter().getCount();
    }

    private static XListView list(Fragment fragment) {
        return (XListView) fragment.getView().findViewById(R.id.listView);
    }

    /** Scrolls to the end of the list: load-more starts when it is on. */
    private static void loadMore(Fragment fragment) {
        XListView listView = list(fragment);
        int total = listView.getAdapter().getCount();
        // Reports a scroll whose first visible item is 0 with every item, header and footer
        // included, visible, which puts the last item on screen.
        listView.onScroll(listView, 0, total, total);
    }

    @Test
    public void starPostsLoadRefreshAndLoadMoreByOffset() throws Exception {
        answer("newstardongtailist",
                "{isLastPage:false,list:[{postsId:a,postsType:3,title:A,time:3," + POST + "},"
                        + "{postsId:b,postsType:1,time:2,audioElement:{playLength:5,title:T,coverImage:{smallImage:{}}}," + POST + "},"
                        + "{postsId:c,postsType:2,time:1,videoElement:{playLength:65,coverImage:{mediumImage:{}}}," + POST + "}]}",
                "{isLastPage:true,list:[{postsId:d,postsType:3,time:0," + POST + "}]}",
                "{isLastPage:false,list:[{postsId:e,postsType:3,time:9," + POST + "}]}",
                "{isLastPage:true,list:[]}");
        final PostsListFragment fragment = PostsListFragment.newInstanceForStar("s1");
        host(fragment);
        // The first page has three posts and isLastPage false, so load-more stays on. The next
        // request asks from offset 3, the count already loaded, and adds one row for four.
        idleUntil(() -> rows(fragment) >= 3);
        loadMore(fragment);
        idleUntil(() -> rows(fragment) == 4);

        // Refresh asks again from offset 0 and replaces the list with the single post of the
        // answer, giving one row rather than five.
        fragment.onRefresh();
        idleUntil(() -> rows(fragment) == 1);
        List<HttpUrl> urls = requestsTo("newstardongtailist");
        assertEquals("s1", urls.get(0).queryParameter("starId"));
        assertEquals("0", urls.get(0).queryParameter("offset"));
        assertEquals("3", urls.get(1).queryParameter("offset"));
        assertEquals("0", urls.get(2).queryParameter("offset"));
    }

    @Test
    public void fansPostsLoadMoreAndRefreshFromTheCachedAnchor() throws Exception {
        answer("hailangpostslist",
                "{isLastPage:false,list:[{postsId:a,postsType:3,time:300," + POST + "},{postsId:b,postsType:3,time:200," + POST + "}]}",
                "{isLastPage:true,list:[{postsId:c,postsType:3,time:100," + POST + "}]}",
                "{isLastPage:true,list:[{postsId:d,postsType:3,time:400," + POST + "}]}");
        final PostsListFragment fragment = PostsListFragment.newInstanceForFans();
        host(fragment);
        // Load-more sends the oldest loaded time, 200 from b, with forward 0 and appends c.
        // Refresh sends the newest time, 300 from a, with forward 1 and adds d to the three rows
        // already there, giving four.
        idleUntil(() -> rows(fragment) >= 2);
        loadMore(fragment);
        idleUntil(() -> rows(fragment) == 3);
        fragment.onRefresh();
        idleUntil(() -> rows(fragment) == 4);

        List<HttpUrl> urls = requestsTo("hailangpostslist");
        assertNull(urls.get(0).queryParameter("time"));
        assertEquals("200", urls.get(1).queryParameter("time"));
        assertEquals("0", urls.get(1).queryParameter("forward"));
        assertEquals("300", urls.get(2).queryParameter("time"));
        assertEquals("1", urls.get(2).queryParameter("forward"));
    }

    @Test
    public void imagesListShowsTwoAlbumsARowLoadsMoreAndOpensAnAlbum() throws Exception {
        answer("postslist/images",
                "{isLastPage:false,list:[{postsId:i1,postsType:3,title:I1,time:30,imageAlbumList:[{},{}]},{postsId:i2,postsType:3,time:20},{postsId:i3,postsType:3,time:10}]}",
                "{isLastPage:true,list:[{postsId:i4,postsType:3,time:5}]}");
        final ImagesFragment fragment = ImagesFragment.newInstance();
        FragmentActivity activity = host(fragment);
        // Three posts show as two rows, two albums to a row: i1 and i2, then i3 alone.
        idleUntil(() -> rows(fragment) == 2);
        loadMore(fragment);
        // Load-more asks for posts older than the oldest loaded time, which is 10 from i3.
        idleUntil(() -> requestsTo("postslist/images").size() == 2);
        assertEquals("10", requestsTo("postslist/images").get(1).queryParameter("time"));

        // Position 1 of the wrapping adapter is the first model row. Its left cell is i1, and its
        // two album images become the two grid children on the details screen.
        list(fragment).getAdapter().getView(1, null, list(fragment)).findViewById(R.id.left_cell).findViewById(R.id.cover_imageView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(PostsDetailsActivity.class, intent).setup().get();
        assertEquals(2, ((GridLayout) detail.findViewById(R.id.imageAlbumList_gridLayout)).getChildCount());
    }

    @Test
    public void headlinesShowEntrancesFootprintsAndNews() throws Exception {
        answer("homepage", "{functionBanners:[{name:F1},{name:F2}],starLatestFootprint:[{type:4,data:{title:T,time:1000}}]}");
        answer("postslist/news", "{isLastPage:true,list:[{postsId:n1,postsType:2,title:N1,source:S,time:20},{postsId:n2,postsType:2,time:10}]}");
        final HeadlinesFragment fragment = HeadlinesFragment.newInstance();
        host(fragment);
        // Both conditions are needed because the entrances and footprints come from the homepage
        // answer, while the rows come from a separate news request.
        idleUntil(() -> rows(fragment) == 2 && ((LinearLayout) fragment.getView().findViewById(R.id.footPrint_layout)).getChildCount() == 1);
        // 两个入口之间有一个等宽的间隔
        LinearLayout entrances = fragment.getView().findViewById(R.id.fast_entrance_container);
        // Two banners give three children, with the spacer in the middle; each entrance's tag is
        // its banner's index, 0 and 1.
        assertEquals(3, entrances.getChildCount());
        assertEquals(0, entrances.getChildAt(0).getTag());
        assertEquals(1, entrances.getChildAt(2).getTag());
    }

    @Test
    public void topicsShowBannersAndHotTopicsLoadingMoreFromTheCachedSize() throws Exception {
        answer("bannerlist", "{list:[{category:6,content:''}]}");
        answer("topiclist", "{isLastPage:false,list:[{topicId:t1,name:T1},{topicId:t2}]}", "{isLastPage:true,list:[{topicId:t3}]}");
        final TopicHomepageFragment fragment = TopicHomepageFragment.newInstance();
        host(fragment);
        idleUntil(() -> rows(fragment) >= 2);
        loadMore(fragment);
        idleUntil(() -> rows(fragment) == 3);

        // Banners are requested with bannerType 1. Topics start at offset 0, and load-more asks
        // from 2, the two topics already held, with sortType 1.
        assertEquals("1", requestsTo("bannerlist").get(0).queryParameter("bannerType"));
        assertEquals("0", requestsTo("topiclist").get(0).queryParameter("offset"));
        assertEquals("2", requestsTo("topiclist").get(1).queryParameter("offset"));
        assertEquals("1", requestsTo("topiclist").get(1).queryParameter("sortType"));
    }

    /** A tap on a row of the list (0 is its first model), a second after the last tap; the screen it opens. */
    private static Intent tapRow(FragmentActivity activity, Fragment fragment, int row) {
        // Moving the clock first keeps taps made one after another a second apart. Adding the
        // header view count turns a model index into a list position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        XListView listView = list(fragment);
        listView.performItemClick(null, listView.getHeaderViewsCount() + row, 0);
        // Returns null when the tap started nothing; each call takes the started intent off the
        // activity's record, so later calls don't see it again.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aRowOfEachListOpensItsScreenWithItsId() throws Exception {
        answer("postslist/news", "{isLastPage:true,list:[{postsId:n1,postsType:2,time:20},{postsId:n2,postsType:2,time:10}]}");
        answer("newstardongtailist", "{isLastPage:true,list:[{postsId:a,postsType:3,time:3," + POST + "},{postsId:b,postsType:3,time:2," + POST + "}]}");
        answer("hailangpostslist", "{isLastPage:true,list:[{postsId:f1,postsType:3,time:30," + POST + "},{postsId:f2,postsType:3,time:20," + POST + "}]}");
        answer("topiclist", "{isLastPage:true,list:[{topicId:t1,name:T1,type:1},{topicId:t2,name:T2,type:2}]}");

        final HeadlinesFragment news = HeadlinesFragment.newInstance();
        FragmentActivity activity = host(news);
        idleUntil(() -> rows(news) == 2);
        // 头部的行 (功能入口) 没有 model
        list(news).performItemClick(null, 1, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The news list's second row is n2, and its post goes to PostsDetailsActivity in the extra
        // "posts". Star and fans posts open NewPostsDetailsActivity under "PostsModel" instead.
        Intent intent = tapRow(activity, news, 1);
        assertEquals(PostsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("n2", ((Posts) intent.getSerializableExtra("posts")).getPostsId());

        final PostsListFragment star = PostsListFragment.newInstanceForStar("s1");
        // Each list is hosted in a fresh activity, so the next started intent can come only from a
        // tap on that list.
        activity = host(star);
        idleUntil(() -> rows(star) == 2);
        intent = tapRow(activity, star, 1);
        assertEquals(NewPostsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("b", ((NewPosts) intent.getSerializableExtra("PostsModel")).getPostsId());

        final PostsListFragment fans = PostsListFragment.newInstanceForFans();
        activity = host(fans);
        idleUntil(() -> rows(fans) == 2);
        intent = tapRow(activity, fans, 0);
        assertEquals("f1", ((NewPosts) intent.getSerializableExtra("PostsModel")).getPostsId());

        final TopicHomepageFragment topics = TopicHomepageFragment.newInstance();
        activity = host(topics);
        idleUntil(() -> rows(topics) == 2);
        // Topic rows pass only the id, here t2, under "TopicId" to TopicPostsListActivity.
        intent = tapRow(activity, topics, 1);
        assertEquals(TopicPostsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("t2", intent.getStringExtra("TopicId"));
    }

    @Test
    public void createTopicIsLoginGatedUploadsTheIconAndSendsTheTopic() throws Exception {
        FansLifeCircleFragment fans = FansLifeCircleFragment.newInstance();
        FragmentActivity activity = host(fans);
        // Before a login, the create button opens the login entry screen instead of the form.
        fans.getView().findViewById(R.id.create_topic_imageView).performClick();
        assertEquals(LoginRegisterEntryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After the login, a second passes on the clock before the next tap, which now opens
        // CreateTopicActivity.
        ScreenServer.login("{\"userId\":\"u1\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fans.getView().findViewById(R.id.create_topic_imageView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateTopicActivity.class.getName(), intent.getComponent().getClassName());

        // Both answers are queued before the activity starts, and the upload's imageId img1 is
        // what the topic form must carry as topicIcon.
        answer("uploadimage", "{imageId:img1}");
        answer("createtopic", "{}");
        final CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class, intent).setup().get();
        // Tapping the icon starts an activity for a result. The test writes a 4 by 4 PNG to the
        // cache and hands its file uri back as that result with RESULT_OK.
        create.findViewById(R.id.icon_imageView).performClick();
        File icon = new File(server.app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(icon)));
        // The picked image now shows in the icon view, and no toast has been shown.
        assertNotNull(((ImageView) create.findViewById(R.id.icon_imageView)).getDrawable());
        assertNull(ShadowToast.getLatestToast());
        ((EditText) create.findViewById(R.id.name_editText)).setText("话题");
        ((EditText) create.findViewById(R.id.intro_editText)).setText("简介");
        create.findViewById(R.id.audio_radioButton).performClick();
        // The right button submits. The icon is uploaded once, then the topic is posted with its
        // name, its intro and the audio type's code, and the activity finishes.
        create.findViewById(R.id.right_button).performClick();
        idleUntil(create::isFinishing);

        assertEquals(1, requestsTo("uploadimage").size());
        String form = java.net.URLDecoder.decode(server.requests("createtopic").get(0), "UTF-8");
        assertTrue(form, form.contains("topicIcon=img1") && form.contains("topicName=话题") && form.contains("topicIntro=简介")
                && form.contains("topicType=" + GlobalConstant.TopicTypeEnum.Audio.getCode()));
    }

    @Test
    public void doubleClickBroadcastsRefreshTheShownPage() throws Exception {
        answer("postslist/news", "{isLastPage:true,list:[{postsId:n1,postsType:2,time:20}]}");
        final HomePageFragment home = HomePageFragment.newInstance();
        host(home);
        // The home page's first child fragment is the news list. A local broadcast of
        // HomepageTabDoubleClick makes it request again with forward 1.
        idleUntil(() -> rows(home.getChildFragmentManager().getFragments().get(0)) == 1);
        LocalBroadcastManager.getInstance(server.app).sendBroadcast(new Intent(GlobalConstant.LocalBroadcastAction.HomepageTabDoubleClick.name()));
        idleUntil(() -> requestsTo("postslist/news").size() == 2);
        assertEquals("1", requestsTo("postslist/news").get(1).queryParameter("forward"));

        answer("topiclist", "{isLastPage:true,list:[{topicId:t1}]}");
        final FansLifeCircleFragment fans = FansLifeCircleFragment.newInstance();
        host(fans);
        idleUntil(() -> rows(fans.getChildFragmentManager().getFragments().get(0)) == 1);
        // This one is sent as an app-wide context broadcast, unlike the home page's local one, and
        // the topics reload from offset 0.
        server.app.sendBroadcast(new Intent(GlobalConstant.BroadcastAction.FansTabDoubleClick.name()));
        idleUntil(() -> requestsTo("topiclist").size() == 2);
        assertEquals("0", requestsTo("topiclist").get(1).queryParameter("offset"));
    }
}
