/*
 * Checks the followed-topics list. After login the first page is served for offset 0, and
 * scrolling to the end asks for offset 2. Tapping a row opens that topic's posts and leaves the
 * list open. Row counts come from the adapter wrapped by the XListView, so its header and footer
 * rows are left out.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import cn.skyduck.xlistview.XListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The topics the user follows, a page at a time from the app's response cache; a topic opens its
 * posts.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFollowTopicActivityTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();

    /**
     * Counts only the topic rows: the XListView's adapter is a HeaderViewListAdapter around the
     * real one.
     */
    private static int rows(XListView listView) {
        return ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void followedTopicsLoadMoreAndOpenTheirPosts() throws Exception {
        ScreenServer.login("{userId:'u1'}");
        // The first answer is not the last page, so another page can still be asked for.
        loopback.answer("topiclist", "{isLastPage:false,list:[{topicId:t1,name:'旅行',type:1},{topicId:t2,name:'音乐',type:2}]}");
        MyFollowTopicActivity activity = Robolectric.buildActivity(MyFollowTopicActivity.class).setup().get();
        final XListView listView = (XListView) activity.findViewById(R.id.listView);
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return rows(listView) == 2; }
        });
        assertEquals("0", loopback.server.takeRequest().getRequestUrl().queryParameter("offset"));

        loopback.answer("topiclist", "{isLastPage:true,list:[{topicId:t3,name:'电影',type:1}]}");
        // Reporting every adapter row as visible from position 0 puts the list at its end, which
        // asks for the next page; offset 2 is the two topics already shown.
        int total = listView.getAdapter().getCount();
        listView.onScroll(listView, 0, total, total);
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return rows(listView) == 3; }
        });
        assertEquals("2", loopback.server.takeRequest().getRequestUrl().queryParameter("offset"));

        // the header row comes first: row 2 is the second topic
        Taps.forgetLastTap();
        listView.performItemClick(null, 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicPostsListActivity.class.getName(), next.getComponent().getClassName());
        // The list stays open after starting the topic's posts.
        assertFalse(activity.isFinishing());
    }
}
