/*
 * Drives the star resource library end to end against a loopback server: a homepage answer gives
 * the headlines fragment one entrance, and tapping it yields the intent that builds the library
 * activity. The library's first request returns the videos and two image categories. Each
 * category's images come from a separate request keyed by categoryId, and a second c2 answer
 * serves its load-more page. Every tap goes through Taps, so the static double-click guard never
 * swallows one.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.belriria.hzt.fragment.homepage.HeadlinesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.skyduck.xlistview.XListView;
import core_lib.domainbean_model.PostsList.Album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The star's resource library, opened from the home tab's StarSourceCenter entrance: the served
 * videos and image categories, a category's images by its tab, load more.
 */
@RunWith(RobolectricTestRunner.class)
public class StarResourceLibraryActivityTest {

    @Rule
    public final ScreenServer server = new ScreenServer();

    private static String image(String name) {
        String url = "{imageUrl:'http://127.0.0.1/" + name + ".jpg'}";
        return "{image:{smallImage:" + url + ",mediumImage:" + url + ",largeImage:" + url + "}}";
    }

    @Test
    public void theEntranceOpensTheLibraryWhoseTabsChangeTheImagesThatLoadMore() throws Exception {
        server.answer("homepage", "{functionBanners:[{name:'明星资源',jump:{category:7}}]}");
        HeadlinesFragment headlines = HeadlinesFragment.newInstance();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, headlines).commitNow();
        final ViewGroup entrances = (ViewGroup) headlines.getView().findViewById(R.id.fast_entrance_container);
        ScreenServer.idleUntil(() -> entrances.getChildCount() == 1);
        Taps.tap(entrances.getChildAt(0));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StarResourceLibraryActivity.class.getName(), intent.getComponent().getClassName());

        server.answer("newstarresourcehomepage", "{videoList:[{video:{playLength:65,mediaUrl:'http://127.0.0.1/v1.mp4',coverImage:{mediumImage:{}}}}],"
                + "imageCategoryList:[{id:c1,name:'写真'},{id:c2,name:'活动'}]}");
        server.answer("starresourceimageslist?categoryId=c1", "{isLastPage:true,list:[" + image("a") + "]}");
        server.answer("starresourceimageslist?categoryId=c2", "{isLastPage:false,list:[" + image("b") + "," + image("c") + "]}");
        // Queued after the first c2 answer. The first c2 request gets b and c with isLastPage
        // false, which keeps load-more on, and the load-more request gets d.
        server.answer("starresourceimageslist?categoryId=c2", "{isLastPage:true,list:[" + image("d") + "]}");
        StarResourceLibraryActivity library = Robolectric.buildActivity(StarResourceLibraryActivity.class, intent).setup().get();
        final XListView listView = library.findViewById(R.id.listView);
        final HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
        // One row means the first category, c1, was preselected and its single image a arrived.
        ScreenServer.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 1);
        assertTrue(server.requests("newstarresourcehomepage").get(0).contains("starId=star"));
        // Position 1 is the library's header, just after the list's refresh header at 0.
        View header = adapter.getView(1, null, listView);
        ViewGroup videos = header.findViewById(R.id.videos_layout);
        assertEquals(1, videos.getChildCount());
        // The tab strip wraps its tabs in one child container, hence the getChildAt(0) before
        // indexing tabs; tab 1 is c2.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) header.findViewById(R.id.header_image_type_tab)).getChildAt(0);
        assertEquals("活动", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        Taps.tap(videos.getChildAt(0));
        assertEquals("http://127.0.0.1/v1.mp4", shadowOf(library).getNextStartedActivity().getStringExtra("VideoUrl"));

        // 换一个分类: 两个选项卡都选中它, 列表是它的图片; 加载更多从已有的两张之后开始
        tabs.getChildAt(1).performClick();
        ScreenServer.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 2);
        // Child 0 of the activity's image_type_tab strip is again the container, and its child 1
        // is the c2 tab.
        assertTrue(((ViewGroup) ((ViewGroup) library.findViewById(R.id.image_type_tab)).getChildAt(0)).getChildAt(1).isSelected());
        int total = adapter.getCount();
        // Reporting every item as visible puts the list at its end. That starts load-more, because
        // c2's first page was not the last.
        listView.onScroll(listView, 0, total, total);
        ScreenServer.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 3);
        // Index 2 is the third starresourceimageslist request (c1, then c2, then c2's load-more),
        // and offset=2 counts the images c2 already showed.
        assertTrue(server.requests("starresourceimageslist").get(2).contains("offset=2"));

        // Wrapped position 2 is image d, appended by load-more. Tapping it opens the viewer with
        // an album list whose first entry is d.
        Taps.tap(adapter.getWrappedAdapter().getView(2, null, listView));
        Intent viewer = shadowOf(library).getNextStartedActivity();
        assertEquals(NetPhotoShowActivity.class.getName(), viewer.getComponent().getClassName());
        List<Album> albums = viewer.getParcelableArrayListExtra("AlbumList");
        assertEquals("http://127.0.0.1/d.jpg", albums.get(0).getLargeImageUrl());
    }
}
