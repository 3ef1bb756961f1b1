/*
 * Exercises the post detail screen against the loopback server. open() registers the detail
 * answer, launches the screen from a NewPosts parsed from POST and waits for the detail refresh
 * request. Each test registers its other answers before opening and acts on a button in the header
 * or the comment list. It then polls with idleUntil until the UI or the recorded requests change
 * and checks the request parameters. Comment rows are counted through the adapter wrapped by the
 * XListView. Where a test logs in, the user is either the publisher u2 or someone else, which
 * changes the buttons shown.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.skyduck.xlistview.XListView;
import com.belriria.hzt.controls.BigPictureShowForPostsPopupWindow;
import core_lib.domainbean_model.NewPostsList.NewPosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The post detail (PostDetailPresenter on NewPostsDetailsActivity) against a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPostsDetailsActivityTest {

    /**
     * The rule serves registered answers by path and records each request's parameters as text,
     * read back through requests(path).
     */
    @Rule
    public final ScreenServer server = new ScreenServer();

    /**
     * A text post by u2 with 10 upvotes, 5 tips and 3 comments; the expected labels below derive
     * from these counts.
     */
    private static final String POST = "{postsId:p1,postsType:3,title:T,publisher:{userId:u2,nickname:Pub},"
            + "contents:[{mediaType:1,text:hello}],upvoteNum:10,tipTotal:5,commentTotal:3}";

    /**
     * Set by open(); the helpers below read it, so they only work after open() has run.
     */
    private NewPostsDetailsActivity activity;

    /** Opens the detail of POST; the detail refresh answers with the same post. */
    private void open() throws Exception {
        // The refresh is answered with the same post, so it does not change what the screen shows.
        server.answer("communitypostdetail", "{post:" + POST + "}");
        Intent intent = NewPostsDetailsActivity.newActivityIntentWithPostsModel(server.app, ScreenServer.fromJson(POST, NewPosts.class), false);
        activity = Robolectric.buildActivity(NewPostsDetailsActivity.class, intent).setup().get();
        // Returns once the refresh has been requested; it does not wait for the answer to be
        // shown.
        ScreenServer.idleUntil(requested("communitypostdetail", 1));
    }

    /**
     * Builds a poll condition that is true once at least times requests matching path have been
     * recorded.
     */
    private Callable<Boolean> requested(final String path, final int times) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests(path).size() >= times;
            }
        };
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    /**
     * Returns the adapter of comments only, without the XListView's header and footer rows.
     */
    private ListAdapter comments() {
        return ((HeaderViewListAdapter) ((XListView) activity.findViewById(R.id.listView)).getAdapter()).getWrappedAdapter();
    }

    @Test
    public void showsThePostThenItsCommentsByHeatAndByTime() throws Exception {
        // Comments are asked for by queryType 1 and 2, and each answer is registered under its
        // query, so each tab gets its own rows.
        server.answer("richmediacommentlist?queryType=1", "{isLastPage:true,list:[{commentId:h1,publisher:{nickname:A},content:'hot one',upvoteNum:3}]}");
        server.answer("richmediacommentlist?queryType=2", "{isLastPage:true,list:[{commentId:t1,publisher:{nickname:B},content:'new one'},{commentId:t2,publisher:{nickname:C},content:'newer'}]}");
        open();
        assertEquals("T", ((TextView) activity.findViewById(R.id.posts_header_container).findViewById(R.id.title_textView)).getText().toString());
        // The label joins the upvote text with the post's count of 10.
        assertEquals("赞 10", text(R.id.upvote_button).getText().toString());
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return comments().getCount() == 1;
            }
        });
        // the hot list has comments, so it shows first
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hot_comment_tab).getVisibility());
        assertEquals("A：hot one  赞 3", ((TextView) comments().getView(0, null, null).findViewById(R.id.content_textView)).getText().toString());

        activity.findViewById(R.id.time_comment_tab).performClick();
        // The time tab shows its two comments with no wait, so both lists were already loaded when
        // the screen opened.
        assertEquals(2, comments().getCount());
        // A row shows the nickname, a full-width colon, the content, then the upvote label and
        // count; a missing upvoteNum shows as 0.
        assertEquals("B：new one  赞 0", ((TextView) comments().getView(0, null, null).findViewById(R.id.content_textView)).getText().toString());
        // The first comment list request names the post as targetId.
        assertTrue(server.requests("richmediacommentlist").get(0).contains("targetId=p1"));
    }

    @Test
    public void aPicturesTapShowsThePostsPictures() throws Exception {
        // This refresh adds a picture that the launch model lacks, so the picture appears only
        // after the refresh is answered.
        server.answer("communitypostdetail", "{post:{postsId:p1,postsType:3,title:T,publisher:{userId:u2},contents:[{mediaType:1,text:a},{mediaType:2,image:{mediumImage:{imageUrl:m2}}}],"
                + "imageList:[{smallImageUrl:s2,mediumImageUrl:m2}]}}");
        open();
        // the refreshed detail has a picture
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.posts_header_container).findViewById(R.id.imageView) != null;
            }
        });
        // Tapping the header picture shows the posts' picture popup on the application.
        activity.findViewById(R.id.posts_header_container).findViewById(R.id.imageView).performClick();

        assertTrue(shadowOf(server.app).getLatestPopupWindow() instanceof BigPictureShowForPostsPopupWindow);
        assertTrue(shadowOf(server.app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void upvoteShowsEachTapButSendsOneRequestWithinThreeSeconds() throws Exception {
        open();
        // Each tap flips the label at once: to upvoted with 11, then back to 10.
        activity.findViewById(R.id.upvote_button).performClick();
        assertEquals("已赞 11", text(R.id.upvote_button).getText().toString());
        activity.findViewById(R.id.upvote_button).performClick();
        assertEquals("赞 10", text(R.id.upvote_button).getText().toString());
        // Two taps within the window send a single request, an upvote with operationType=1, and
        // its answer restores the upvoted label.
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the answer to the one request sent sets the post upvoted again
                return text(R.id.upvote_button).getText().toString().equals("已赞 11");
            }
        });
        assertEquals(1, server.requests("app/upvote").size());
        assertTrue(server.requests("app/upvote").get(0).contains("operationType=1"));

        // After three seconds the window has passed, so the next tap sends its own request, a
        // cancel with operationType=0.
        Thread.sleep(3000);
        activity.findViewById(R.id.upvote_button).performClick();
        assertEquals("赞 10", text(R.id.upvote_button).getText().toString());
        ScreenServer.idleUntil(requested("app/upvote", 2));
        assertTrue(server.requests("app/upvote").get(1).contains("operationType=0"));
    }

    @Test
    public void tipWithoutEnoughMoneyClosesTheDialogAndSaysSo() throws Exception {
        // newtip answers with error code 300013 and a server message; the toast checked below is
        // the screen's own text, not that message.
        server.answer("newtip", 300013, "余额不足.", "{}");
        open();
        activity.findViewById(R.id.tip_button).performClick();
        // Runs the pending fragment transaction so the dialog tagged tip can be found right away.
        activity.getSupportFragmentManager().executePendingTransactions();
        final DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tip");
        // The dialog's own tip button sends the request, and the dialog is removed once the error
        // comes back.
        dialog.getView().findViewById(R.id.tip_button).performClick();

        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dialog.isAdded();
            }
        });
        assertEquals("海浪币不足", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("newtip").get(0).contains("tipObjectId=p1"));
    }

    @Test
    public void publisherDeletesThePostAndTheScreenCloses() throws Exception {
        // Logged in as u2, the post's publisher: the report button is gone and delete is offered.
        ScreenServer.login("{userId:u2}");
        open();
        assertEquals(View.GONE, activity.findViewById(R.id.report_button).getVisibility());
        activity.findViewById(R.id.delete_button).performClick();

        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        String params = server.requests("deletedata").get(0);
        // type=1 marks the deleted object as a post; a deleted comment is sent as type=2.
        assertTrue(params.contains("type=1") && params.contains("deleteObjectId=p1"));
    }

    @Test
    public void followingThePublisherHidesTheFollowButton() throws Exception {
        // Logged in as a user other than u2, so the follow button is shown.
        ScreenServer.login("{userId:me}");
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.follow_button).getVisibility());
        activity.findViewById(R.id.follow_button).performClick();

        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.follow_button).getVisibility() == View.GONE;
            }
        });
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The publisher's id is sent in targetIds.
        assertTrue(server.requests("communityuserfollow").get(0).contains("targetIds=u2"));
    }

    @Test
    public void reportSendsThePost() throws Exception {
        open();
        activity.findViewById(R.id.report_button).performClick();

        ScreenServer.idleUntil(requested("report", 1));
        // The report names the post as postId.
        assertTrue(server.requests("report").get(0).contains("postId=p1"));
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "举报成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Unlike delete, a report leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void collectingThePostMarksItCollected() throws Exception {
        open();
        // The label changes after the collect request is answered, so the test polls for it.
        assertEquals("收藏", text(R.id.collect_button).getText().toString());
        activity.findViewById(R.id.collect_button).performClick();

        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(R.id.collect_button).getText().toString().equals("已收藏");
            }
        });
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("collect").get(0).contains("objectId=p1"));
    }

    @Test
    public void ownCommentIsUpvotedThenDeletedFromItsMenu() throws Exception {
        ScreenServer.login("{userId:me}");
        // The only comment is by the logged-in user.
        server.answer("richmediacommentlist?queryType=2", "{isLastPage:true,list:[{commentId:c1,publisher:{userId:me,nickname:Me},content:mine}]}");
        open();
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return comments().getCount() == 1;
            }
        });
        XListView listView = (XListView) activity.findViewById(R.id.listView);
        // List positions count the header rows first, so the first comment sits at the header
        // count.
        int row = listView.getHeaderViewsCount();

        listView.performItemClick(null, row, row);
        // Action sheet item 0 upvotes: the row shows the change at once, and the request with
        // objectId=c1 and objectType=2 follows.
        menuItem(0).performClick();
        assertEquals("Me：mine  已赞 1", ((TextView) comments().getView(0, null, null).findViewById(R.id.content_textView)).getText().toString());
        ScreenServer.idleUntil(requested("app/upvote", 1));
        assertTrue(server.requests("app/upvote").get(0).contains("objectId=c1") && server.requests("app/upvote").get(0).contains("objectType=2"));

        listView.performItemClick(null, row, row);
        // Action sheet item 1 deletes the comment; once it is gone, the total drops from 3 to 2.
        menuItem(1).performClick();
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return comments().getCount() == 0;
            }
        });
        assertEquals("评论 2", text(R.id.comment_total_textView).getText().toString());
        // type=2 marks the deleted object as a comment.
        assertTrue(server.requests("deletedata").get(0).contains("type=2"));
    }

    /**
     * Returns the action sheet entry at position from the latest dialog's items layout.
     */
    private static View menuItem(int position) {
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_items_layout)).getChildAt(position);
    }
}
