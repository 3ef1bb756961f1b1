/*
 * Drives the post list, channel, topic, comment and user screens through Robolectric, queuing
 * loopback answers before building each activity, because its setup sends the first request at
 * once. Each test waits with ScreenServer.idleUntil until rows or text arrive, checks the
 * parameters the server recorded, then clicks a row and captures the next started intent. That
 * intent is either checked for its extras or fed straight into the next screen, so one test can
 * follow the path from a list into a channel's posts, or from a post into its publisher's page.
 */
package com.belriria.hzt;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorrenex.activity.CommunityAllChannelListActivity;

import cn.skyduck.xlistview.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewPostsList.PostsChannel;
import core_lib.domainbean_model.NewPostsList.PostsTag;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.global_data_cache.GlobalConstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The post and community screens, each opened as its caller opens it, against a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsScreensTest {

    /**
     * A fresh rule runs for every test: before() rebuilds the loopback server and the app
     * singletons, and after() stops the server, so answers and recorded requests never carry over
     * between tests.
     */
    @Rule
    public final ScreenServer server = new ScreenServer();

    /**
     * Unwraps the HeaderViewListAdapter that the ListView puts around its adapter once it has
     * headers or footers, so counts and positions cover data rows only; the cast fails on a list
     * that has neither.
     */
    private static ListAdapter rows(Activity activity) {
        return ((HeaderViewListAdapter) ((ListView) activity.findViewById(R.id.listView)).getAdapter()).getWrappedAdapter();
    }

    private static void idleUntilRows(final Activity activity, final int count) throws Exception {
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count must match exactly, so a page that adds more rows than expected never
                // meets the wait and ends in the timeout assertion.
                return rows(activity).getCount() == count;
            }
        });
    }

    /** Clicks the data row at the position (after the list's headers). */
    private static void clickRow(Activity activity, int position) {
        ListView listView = (ListView) activity.findViewById(R.id.listView);
        // Item clicks count header rows too, so with one header, data position 1 becomes index 2.
        int index = listView.getHeaderViewsCount() + position;
        listView.performItemClick(null, index, index);
    }

    private Intent nextStartedActivity() {
        // Started intents queue on the application's shadow and each call takes the oldest, so
        // calls must follow the order in which the screens start activities.
        return shadowOf(server.app).getNextStartedActivity();
    }

    @Test
    public void tagPostsListOpensAPost() throws Exception {
        // Both posts arrive on one last page, so clicking data row 1 must open p2, the second
        // post.
        server.answer("newpostslist", "{isLastPage:true,list:[{postsId:p1,postsType:3,title:First,publisher:{userId:u1}},{postsId:p2,postsType:3,title:Second,publisher:{userId:u1}}]}");
        PostsTag tag = ScreenServer.fromJson("{id:t1,name:Tag}", PostsTag.class);
        Activity activity = Robolectric.buildActivity(NewPostsListActivity.class, NewPostsListActivity.newActivityIntentWithTag(server.app, tag)).setup().get();
        idleUntilRows(activity, 2);
        // The tag passed into the intent reaches the request as its tagId parameter.
        assertTrue(server.requests("newpostslist").get(0).contains("tagId=t1"));

        clickRow(activity, 1);
        Intent intent = nextStartedActivity();
        assertEquals(NewPostsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen receives the whole NewPosts object under the PostsModel extra.
        assertEquals("p2", ((NewPosts) intent.getSerializableExtra("PostsModel")).getPostsId());
    }

    @Test
    public void goodChannelsLoadMoreAndOpenAChannelWithItsPosts() throws Exception {
        // Two answers queue on one path and are served in order: the first page, marked not last,
        // on opening, and the second when more is loaded.
        server.answer("goodchannellist", "{isLastPage:false,list:[{id:c1,name:One},{id:c2,name:Two}]}");
        server.answer("goodchannellist", "{isLastPage:true,list:[{id:c3,name:Three}]}");
        Activity activity = Robolectric.buildActivity(GoodChannelsActivity.class).setup().get();
        final XRecyclerView recyclerView = (XRecyclerView) activity.findViewById(R.id.xRecyclerView);
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter holds one row beyond the channels, so two channels count as 3 and
                // three count as 4; data positions still start at 0, as the clicks below show.
                return recyclerView.getAdapter().getItemCount() == 3;
            }
        });
        // the first page in view: scrolling to its end loads the next page
        recyclerView.measure(0, 0);
        // Laying the list out gives it child views, and the idle scroll state then lets its
        // end-of-list check run and request the next page.
        recyclerView.layout(0, 0, 480, 800);
        recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recyclerView.getAdapter().getItemCount() == 4;
            }
        });
        // The second request starts after the two channels already shown, hence offset=2.
        assertTrue(server.requests("goodchannellist").get(1).contains("offset=2"));
        // Lays the list out again so the row added by the second page gets a view holder; without
        // this, findViewHolderForAdapterPosition(2) would return null.
        recyclerView.layout(0, 0, 480, 800);

        // The click listener sits on root_layout inside the row, so the click goes to that child
        // rather than to itemView.
        recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.root_layout).performClick();
        Intent intent = nextStartedActivity();
        assertEquals("c3", ((PostsChannel) intent.getSerializableExtra("PostsChannel")).getId());

        // Queued before the channel screen is built, because its setup sends the channelpostslist
        // request at once.
        server.answer("channelpostslist", "{isLastPage:true,list:[{postsId:p1,postsType:3,title:Hot,publisher:{userId:u1}}]}");
        // Built from the captured intent, so the channel screen reads exactly the extras the list
        // put in.
        Activity channel = Robolectric.buildActivity(ChannelPostsHomepageActivity.class, intent).setup().get();
        // The title comes from the channel object's name, which is Three for c3.
        assertEquals("Three", ((TextView) channel.findViewById(R.id.title_textView)).getText().toString());
        final XRecyclerView posts = (XRecyclerView) channel.findViewById(R.id.xRecyclerView);
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One post plus the extra adapter row gives 2.
                return posts.getAdapter().getItemCount() == 2;
            }
        });
        assertTrue(server.requests("channelpostslist").get(0).contains("channelId=c3"));
    }

    @Test
    public void allChannelsListOpensAChannel() throws Exception {
        // The all-channels screen reads the same goodchannellist path; because this is a last
        // page, no second request follows.
        server.answer("goodchannellist", "{isLastPage:true,list:[{id:c1,name:One},{id:c2,name:Two}]}");
        Activity activity = Robolectric.buildActivity(CommunityAllChannelListActivity.class).setup().get();
        final XRecyclerView recyclerView = (XRecyclerView) activity.findViewById(R.id.xRecyclerView);
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recyclerView.getAdapter().getItemCount() == 3;
            }
        });
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 480, 800);
        assertEquals("Two", ((TextView) recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_textView)).getText().toString());

        // Here the click listener is on the row itself, unlike the good-channels row.
        recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(ChannelPostsHomepageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c2", ((PostsChannel) intent.getSerializableExtra("PostsChannel")).getId());
    }

    @Test
    public void topicPostsListShowsTheTopicsPostsAndOpensOne() throws Exception {
        server.answer("postslist/topicposts", "{isLastPage:true,list:[{postsId:p1,postsType:4,content:hello,time:1500,publisher:{nickname:Fan}}]}");
        // The topic id, title and type go into the intent, and the id must come back as topicId in
        // the request.
        Intent intent = TopicPostsListActivity.newActivityIntent(server.app, "tp1", "Topic", GlobalConstant.TopicTypeEnum.Normal);
        Activity activity = Robolectric.buildActivity(TopicPostsListActivity.class, intent).setup().get();
        idleUntilRows(activity, 1);
        assertTrue(server.requests("postslist/topicposts").get(0).contains("topicId=tp1"));
        // getView with no convert view inflates a fresh row, whose text2 shows the post's content.
        assertEquals("hello", ((TextView) rows(activity).getView(0, null, null).findViewById(android.R.id.text2)).getText().toString());

        clickRow(activity, 0);
        Intent next = nextStartedActivity();
        assertEquals(PostsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The older detail screen takes a Posts object under the posts extra.
        assertEquals("p1", ((Posts) next.getSerializableExtra("posts")).getPostsId());
    }

    @Test
    public void oldPostDetailShowsItsCommentsAndLoadsMore() throws Exception {
        // Page one ends with c2 at time 200, and the next page is requested from that time, so the
        // request for the second answer must carry time=200.
        server.answer("commentlist", "{total:3,isLastPage:false,list:[{commentId:c1,content:one,time:300,publisher:{nickname:A}},{commentId:c2,content:two,time:200,publisher:{nickname:B}}]}");
        server.answer("commentlist", "{total:3,isLastPage:true,list:[{commentId:c3,content:three,time:100,publisher:{nickname:C}}]}");
        Posts posts = ScreenServer.fromJson("{postsId:p1,postsType:4,title:T,content:body,tipInfo:{latestTipPeople:[],tipPeopleTotal:0}}", Posts.class);
        final Activity activity = Robolectric.buildActivity(PostsDetailsActivity.class, PostsDetailsActivity.newActivityIntentWithPostsModel(server.app, posts, false, false)).setup().get();
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(activity).getCount() >= 2;
            }
        });
        // The label shows the response's total of 3, although only two comments are loaded at this
        // point.
        assertEquals("评论 3", ((TextView) activity.findViewById(R.id.commentNum_textView)).getText().toString());

        // the end of the list in view loads the next page after the last comment's time
        XListView listView = (XListView) activity.findViewById(R.id.listView);
        // Reports every item as visible from the first one on, which puts the last row in view and
        // triggers the load-more request.
        listView.onScroll(listView, 0, listView.getAdapter().getCount(), listView.getAdapter().getCount());
        idleUntilRows(activity, 3);
        assertEquals("three", ((TextView) rows(activity).getView(2, null, null).findViewById(android.R.id.text2)).getText().toString());
        String params = server.requests("commentlist").get(1);
        // The second request carries the post id, the last loaded comment's time (200) and
        // forward=0.
        assertTrue(params.contains("postId=p1") && params.contains("time=200") && params.contains("forward=0"));
    }

    @Test
    public void oldPostDetailOpenedForACommentSendsIt() throws Exception {
        Posts posts = ScreenServer.fromJson("{postsId:p1,postsType:1,title:T,commentNum:0}", Posts.class);
        // With the last argument true, the screen opens the comment input popup by itself, with no
        // tap, as the wait below relies on.
        Activity activity = Robolectric.buildActivity(PostsDetailsActivity.class, PostsDetailsActivity.newActivityIntentWithPostsModel(server.app, posts, false, true)).setup().get();
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(server.app).getLatestPopupWindow() != null;
            }
        });
        View input = shadowOf(server.app).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.input_editText)).setText("nice");
        // Nothing is queued for this test, so writecomment and both commentlist requests get the
        // default empty success.
        input.findViewById(R.id.submit_button).performClick();

        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two commentlist requests are expected: the one sent on opening and the reload
                // after the comment is written; waiting for the second ensures the writecomment
                // round trip has finished before the assertions.
                return server.requests("commentlist").size() == 2;
            }
        });
        String params = server.requests("writecomment").get(0);
        assertTrue(params.contains("postId=p1") && params.contains("content=nice"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postsPublisherOpensTheUsersHomePage() throws Exception {
        String post = "{postsId:p1,postsType:3,title:T,publisher:{userId:u2,nickname:Pub}}";
        // The detail answer wraps the same post JSON under post, so the screen's loaded copy keeps
        // publisher u2.
        server.answer("communitypostdetail", "{post:" + post + "}");
        Intent detail = NewPostsDetailsActivity.newActivityIntentWithPostsModel(server.app, ScreenServer.fromJson(post, NewPosts.class), false);
        // Clicking the publisher area starts the user's home page; the detail activity itself is
        // not kept.
        Robolectric.buildActivity(NewPostsDetailsActivity.class, detail).setup().get().findViewById(R.id.posts_publisher_layout).performClick();

        // Queued after the click but before UserHomePageActivity is built, because its setup sends
        // getuserinfo.
        server.answer("getuserinfo", "{userId:u2,nickname:Pub}");
        Activity activity = Robolectric.buildActivity(UserHomePageActivity.class, nextStartedActivity()).setup().get();
        final TextView nickname = (TextView) activity.findViewById(R.id.nickname_textView);
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the nickname from the getuserinfo answer reaches the view.
                return "Pub".equals(nickname.getText().toString());
            }
        });
        assertTrue(server.requests("getuserinfo").get(0).contains("userId=u2"));
    }
}
