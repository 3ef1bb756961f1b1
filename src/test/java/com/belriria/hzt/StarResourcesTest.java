/*
 * Exercises three star-resource screens against canned loopback answers that setUp registers for
 * every path. The subject detail test reads a subject's info, its one video into the head view and
 * its four images into rows. It then follows taps to the player, the picture viewer and the share
 * popup. The resource center test fetches a real homepage bean through the app's network engine
 * and binds it to a bare header view. It then follows the subject pager, the hot video and the
 * view-all link into the video list, whose rows play in turn.
 */
package com.belriria.hzt;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.belriria.hzt.controls.StarResourceCenterHeaderView;
import com.belriria.hzt.controls.StarSubjectDetailHeadView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.skyduck.xlistview.XListView;
import core_lib.domainbean_model.PostsList.Album;
import core_lib.domainbean_model.StarResourceHomepage.StarResourceHomepageNetRequestBean;
import core_lib.domainbean_model.StarResourceHomepage.StarResourceHomepageNetRespondBean;
import core_lib.sybelia.AppNetworkEngineSingleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Star resources with the app's response cache on loopback: a subject's videos and images load and
 * open (player, picture viewer); the resource center header opens its subjects, its hot videos and
 * the list of all videos, which loads and plays too.
 */
@RunWith(RobolectricTestRunner.class)
public class StarResourcesTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();

    @Before
    public void setUp() {
        // resTotalNumber 4 gives the "Summer (4P)" title, and shareUrl is what the share popup
        // copies.
        loopback.answer("subjectinfo", "{subjectId:sub1,title:Summer,resTotalNumber:4,shareImageUrl:'http://127.0.0.1/share.png',shareUrl:'http://127.0.0.1/s/sub1'}");
        // Keyed with resType=2, this single answer feeds the head view's video cell; the plain
        // subjectresourcelist answer below serves the images.
        loopback.answer("subjectresourcelist?resType=2", "{isLastPage:true,list:[{createTime:9,videoTitle:V1,videoUrl:'http://127.0.0.1/v1.mp4',videoLength:65,source:S}]}");
        // Four images at three a row make two rows: i1 to i3 in the first, and i4 alone in the
        // second, whose other cells are INVISIBLE.
        loopback.answer("subjectresourcelist", "{isLastPage:true,list:[{createTime:3,thumbnailImageUrl:'http://127.0.0.1/i1.jpg'},{createTime:2,thumbnailImageUrl:'http://127.0.0.1/i2.jpg'},"
                + "{createTime:1,thumbnailImageUrl:'http://127.0.0.1/i3.jpg'},{createTime:0,thumbnailImageUrl:'http://127.0.0.1/i4.jpg'}]}");
        // Two recommended subjects and a single recommended video. The video fills the left
        // hot-video cell and leaves the right one INVISIBLE, and videosShareUrl travels to the
        // video list as ShareUrl.
        loopback.answer("starresourcehomepage", "{recommendSubjects:[{subjectId:sub0,title:Spring},{subjectId:sub1,title:Summer}],videosShareUrl:'http://127.0.0.1/s/videos',"
                + "recommendVideos:[{createTime:7,videoTitle:Hot,videoUrl:'http://127.0.0.1/hot.mp4',videoLength:30}]}");
        // Answers the video list that view-all opens; its second row is B.
        loopback.answer("starresourcelist", "{isLastPage:true,list:[{createTime:8,videoTitle:A,videoUrl:'http://127.0.0.1/a.mp4'},{createTime:6,videoTitle:B,videoUrl:'http://127.0.0.1/b.mp4'}]}");
    }

    /**
     * Every click in this class goes through here, so none depends on when the previous test last
     * tapped.
     */
    private static void click(View view) {
        // the double-click guard keeps the time of the last tap across tests, while the clock starts anew
        ReflectionHelpers.setStaticField(FastDoubleClickTestTools.class, "lastClickTime", -500L);
        view.performClick();
    }

    /** Opens the player that the intent names and returns the video it plays. */
    private static String playedVideo(Intent intent) {
        assertEquals(PlayNetVideoActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the player's lifecycle, which hands the intent's URL to the VideoView; the
        // shadow then reports that URI as a string.
        PlayNetVideoActivity player = Robolectric.buildActivity(PlayNetVideoActivity.class, intent).setup().get();
        return shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString();
    }

    @Test
    public void aSubjectsVideosAndImagesLoadAndOpen() throws Exception {
        // The intent carries subject id sub1, which the subjectinfo answer describes.
        final StarSubjectDetailActivity activity = Robolectric.buildActivity(StarSubjectDetailActivity.class, StarSubjectDetailActivity.newActivityIntent(loopback.app, "sub1")).setup().get();
        final XListView listView = activity.findViewById(R.id.listView);
        final HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
        // The videos and images load through separate requests, so the wait needs both the two
        // image rows and the one video cell in the head view.
        ScreenServer.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 2 && headView(adapter).getChildCount() == 1);
        assertEquals("Summer (4P)", ((TextView) activity.findViewById(R.id.title_textView)).getText().toString());
        // The preloading view is GONE once the loaded data is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.preloadingView).getVisibility());

        View video = headView(adapter).getChildAt(0);
        assertEquals("V1", ((TextView) video.findViewById(R.id.hot_video_title_textView)).getText().toString());
        // Tapping the cover starts the player, and playedVideo checks that it plays V1's videoUrl.
        click(video.findViewById(R.id.hot_video_cover_imageView));
        assertEquals("http://127.0.0.1/v1.mp4", playedVideo(shadowOf(activity).getNextStartedActivity()));

        // the second row holds the fourth image alone
        LinearLayout secondRow = (LinearLayout) adapter.getWrappedAdapter().getView(1, null, listView).findViewById(R.id.row_linearLayout);
        assertEquals(View.VISIBLE, secondRow.getChildAt(0).getVisibility());
        assertEquals(View.INVISIBLE, secondRow.getChildAt(1).getVisibility());
        // The viewer gets the tapped image's album. Its medium URL is i4's thumbnailImageUrl,
        // which shows that the visible cell of the second row maps to the fourth image.
        click(secondRow.getChildAt(0));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetPhotoShowActivity.class.getName(), viewer.getComponent().getClassName());
        List<Album> albums = viewer.getParcelableArrayListExtra("AlbumList");
        assertEquals("http://127.0.0.1/i4.jpg", albums.get(0).getMediumImageUrl());

        // the subject is shared through the share popup: its link is copied
        click(activity.findViewById(R.id.right_button));
        // The popup is looked up through the application's shadow, which records the latest
        // PopupWindow shown.
        PopupWindow share = shadowOf(loopback.app).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // connect_TextView copies the subject's shareUrl to the clipboard, which is read back
        // below.
        click(share.getContentView().findViewById(R.id.connect_TextView));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/s/sub1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Walks the list's header views, building each with a null parent, and returns the first
     * StarSubjectDetailHeadView. With none, it fails the test with an AssertionError.
     */
    private static StarSubjectDetailHeadView headView(ListAdapter adapter) {
        for (int i = 0; i < ((HeaderViewListAdapter) adapter).getHeadersCount(); i++) {
            View header = adapter.getView(i, null, null);
            if (header instanceof StarSubjectDetailHeadView) {
                return (StarSubjectDetailHeadView) header;
            }
        }
        throw new AssertionError("no head view");
    }

    @Test
    public void theResourceCenterHeaderOpensItsSubjectsHotVideosAndAllVideos() throws Exception {
        // A one-element array lets the anonymous listener hand the bean out, since a captured
        // local must be effectively final; onFailure leaves it null.
        final StarResourceHomepageNetRespondBean[] homepage = new StarResourceHomepageNetRespondBean[1];
        // The bean comes from a real request, so the header binds data parsed from the
        // starresourcehomepage answer rather than one built by hand.
        AppNetworkEngineSingleton.getInstance.requestDomainBean(new StarResourceHomepageNetRequestBean(), new IRespondBeanAsyncResponseListener<StarResourceHomepageNetRespondBean>() {
            @Override
            public void onSuccess(StarResourceHomepageNetRespondBean respondBean) {
                homepage[0] = respondBean;
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
            }
        });
        ScreenServer.idleUntil(() -> homepage[0] != null);

        // A bare AppCompatActivity hosts the header alone, so nothing but bind fills it.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StarResourceCenterHeaderView header = new StarResourceCenterHeaderView(activity);
        activity.setContentView(header);
        header.bind(homepage[0]);
        // Idling runs any work the bind posted to the main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager subjects = header.findViewById(R.id.recommended_subject_clipViewPager);
        // With two subjects the pager starts on item 1, which is sub1.
        assertEquals(1, subjects.getCurrentItem());
        // instantiateItem with a throwaway FrameLayout returns the page view for position 1
        // without going through the pager; its click opens the subject detail for sub1.
        click((View) subjects.getAdapter().instantiateItem(new FrameLayout(activity), 1));
        Intent subject = shadowOf(activity).getNextStartedActivity();
        assertEquals(StarSubjectDetailActivity.class.getName(), subject.getComponent().getClassName());
        assertEquals("sub1", subject.getStringExtra("SubjectId"));

        click(header.findViewById(R.id.left_hot_video).findViewById(R.id.hot_video_cover_imageView));
        assertEquals("http://127.0.0.1/hot.mp4", playedVideo(shadowOf(activity).getNextStartedActivity()));
        // Only one recommended video exists, so the right cell is INVISIBLE and keeps its space in
        // the layout.
        assertEquals(View.INVISIBLE, header.findViewById(R.id.right_hot_video).getVisibility());

        click(header.findViewById(R.id.view_all_textView));
        Intent all = shadowOf(activity).getNextStartedActivity();
        // View-all passes videosShareUrl as the ShareUrl extra of the list it opens.
        assertEquals("http://127.0.0.1/s/videos", all.getStringExtra("ShareUrl"));
        StarResourcesVideoListActivity videos = Robolectric.buildActivity(StarResourcesVideoListActivity.class, all).setup().get();
        final XListView listView = videos.findViewById(R.id.listView);
        // The list fills from the starresourcelist answer, and its two rows are A and B.
        ScreenServer.idleUntil(() -> ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter().getCount() == 2);
        View second = ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter().getView(1, null, listView);
        assertEquals("B", ((TextView) second.findViewById(R.id.hot_video_title_textView)).getText().toString());
        // Tapping B's cover plays b.mp4, which is checked on a player built from the list's
        // started intent.
        click(second.findViewById(R.id.hot_video_cover_imageView));
        assertEquals("http://127.0.0.1/b.mp4", playedVideo(shadowOf(videos).getNextStartedActivity()));
    }
}
