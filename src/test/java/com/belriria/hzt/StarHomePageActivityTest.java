/*
 * Opens StarHomePageActivity for a fixed star id on canned profile and post answers, then follows
 * what fans and the star can do there: give flowers, reply to a guest book entry and delete the
 * reply, submit a post with pictures, and give a peibanzhixin. open() is the shared entry point:
 * it queues both answers, builds the screen and waits until the preloading view is gone. Logging
 * in through ScreenServer.login before or after open() decides which controls the page shows and
 * whether a tap sends the user to log in. Flows that leave the page capture the started intent and
 * build the next screen from it.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import com.galvibex.AppRouter;
import com.galvibex.postcard.UserHomepagePostcard;
import com.share.ShareControl.ShareView;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.global_data_cache.GlobalConstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The star's home page on loopback data: profile, latest guest book entry and the star's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class StarHomePageActivityTest {

    @Rule
    public final ScreenServer server = new ScreenServer();

    /** The star's id as the app names it. */
    static final String STAR_ID = "56f0b5af825275606fe391e1";

    /**
     * Canned detail answer: the star is online with a sendWord, has one guest book entry g1 whose
     * id the reply and delete requests must carry, and has a flower history total of 25, which the
     * flower label shows.
     */
    static final String DETAIL = "{userInfo:{userId:'" + STAR_ID + "',nickname:'Lin',sendWord:'hello',isOnline:true},"
            + "messageBoard:[{guestBookId:g1,content:'first!',time:1000,publisher:{userId:u1,nickname:'Fan'}}],"
            + "flowerListThisWeek:{historyTotal:25,giverTotalThisWeek:1,giverTopListThisWeek:[{flowerNumberThisWeek:3,giverInfo:{userId:u1,nickname:'Fan'}}]}}";

    static StarHomePageActivity open(ScreenServer server) throws Exception {
        server.answer("starhomepagedetail", DETAIL);
        // Two posts on a last page, so no load-more request follows; p2 has no publisher.
        server.answer("postslist/star", "{isLastPage:true,list:[{postsId:p1,postsType:1,content:'new song',time:300,publisher:{userId:'"
                + STAR_ID + "',nickname:'Lin'}},{postsId:p2,postsType:1,content:'on stage',time:200}]}");
        Intent intent = StarHomePageActivity.newIntentWithStarId(server.app, STAR_ID);
        final ActivityController<StarHomePageActivity> controller = Robolectric.buildActivity(StarHomePageActivity.class, intent).setup();
        final StarHomePageActivity activity = controller.get();
        // The preloading view goes GONE once the detail answer is shown, which ends the wait.
        ScreenServer.idleUntil(() -> activity.findViewById(R.id.preloadingView).getVisibility() == View.GONE);
        return activity;
    }

    private PopupWindow popup() {
        // Returns the latest popup shown anywhere in the app, or null until one has been shown.
        return shadowOf(server.app).getLatestPopupWindow();
    }

    @Test
    public void loadsProfileGuestBookAndPosts() throws Exception {
        StarHomePageActivity activity = open(server);

        // The star id from the intent reaches the detail request as starId.
        assertTrue(server.requests("starhomepagedetail").get(0).contains("starId=" + STAR_ID));
        assertEquals("Lin", ((TextView) activity.findViewById(R.id.titlebar_title_textView)).getText().toString());
        // isOnline true in DETAIL yields this label.
        assertEquals("在线中", ((TextView) activity.findViewById(R.id.titlebar_right_button)).getText().toString());
        assertEquals("hello", ((TextView) activity.findViewById(R.id.sendword_textView)).getText().toString());
        assertEquals("已收到25朵", ((TextView) activity.findViewById(R.id.history_flower_total_textView)).getText().toString());
        assertEquals("first!", ((TextView) activity.findViewById(R.id.content_textView)).getText().toString());
        ListView listView = (ListView) activity.findViewById(R.id.listView);
        // the refresh row, the two headers, the two posts and the load-more footer
        assertEquals(6, listView.getAdapter().getCount());
        // Position 3 is the first post, after the refresh row and the two headers.
        assertEquals("new song", ((Posts) listView.getAdapter().getItem(3)).getContent());
        // Only one posts request is sent, because the answer was a last page.
        assertEquals(1, server.requests("postslist/star").size());
        // getView builds a fresh row for post p1, whose share control is clicked below.
        View row = listView.getAdapter().getView(3, null, listView);
        assertEquals("new song", ((TextView) row.findViewById(R.id.content_textView)).getText().toString());
        // a post is shared from its row
        row.findViewById(R.id.share_clickview).performClick();
        assertTrue(popup() instanceof ShareView);
    }

    @Test
    public void opensFromTheFirstUseScreenAndFromTheStarsIcon() throws Exception {
        FirstUseAppActivity firstUse = Robolectric.buildActivity(FirstUseAppActivity.class).setup().get();
        // The button starts the star page with STAR_ID as its user id and finishes the first-use
        // screen.
        firstUse.findViewById(R.id.button).performClick();
        Intent opened = shadowOf(firstUse).getNextStartedActivity();
        assertEquals(StarHomePageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(STAR_ID, UserHomepagePostcard.getArguments(opened).getUserId());
        assertTrue(firstUse.isFinishing());

        // The user homepage route, given this id, also lands on StarHomePageActivity.
        AppRouter.gotoUserHomepage().withUserId(STAR_ID).navigation(firstUse);
        opened = shadowOf(firstUse).getNextStartedActivity();
        assertEquals(StarHomePageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(STAR_ID, UserHomepagePostcard.getArguments(opened).getUserId());
    }

    @Test
    public void givesFlowersWhenLoggedInAndPlaysTheAnimation() throws Exception {
        StarHomePageActivity activity = open(server);

        // a guest is sent to log in first
        activity.findViewById(R.id.history_flower_total_textView).performClick();
        // No one is logged in yet, so the click shows no popup and starts the login entry screen
        // instead.
        assertNull(popup());
        assertEquals(LoginRegisterEntryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Logs in a fan holding 5 of prop code 1; logging in while the page is open makes the next
        // click show the give-flower popup.
        ScreenServer.login("{userId:u9,nickname:'Me',userType:1,props:{'1':5}}");
        activity.findViewById(R.id.history_flower_total_textView).performClick();
        View giveFlower = popup().getContentView();
        for (int i = 0; i < 3; i++) {
            // Three taps raise the count to the 3 that is sent as propNumber.
            giveFlower.findViewById(R.id.flower_number_plus).performClick();
        }
        server.answer("giveprop", "{isFirst:false}");
        giveFlower.findViewById(R.id.give_flower_button).performClick();
        // The give-flower popup is replaced by the animation popup once the giveprop answer
        // arrives.
        ScreenServer.idleUntil(() -> popup().getContentView() != giveFlower);
        String give = server.requests("giveprop").get(0);
        assertTrue(give, give.contains("propNumber=3") && give.contains("propCode=1") && give.contains("receiver=" + STAR_ID));
        PopupWindow animation = popup();
        assertTrue(((AnimationDrawable) ((ImageView) animation.getContentView().findViewById(R.id.gif_imageView)).getDrawable()).isRunning());

        // after 3 s the animation closes and the page reloads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(animation.isShowing());
        // DETAIL was queued only once, so this second detail request is answered with the default
        // empty success.
        ScreenServer.idleUntil(() -> server.requests("starhomepagedetail").size() == 2);
    }

    @Test
    public void theStarRepliesToTheLatestGuestBookEntryAndDeletesTheReply() throws Exception {
        // Logged in before open(), so the page is built for this user, whose nickname Lin appears
        // in the reply.
        ScreenServer.login("{userId:star,nickname:'Lin',userType:1}");
        StarHomePageActivity activity = open(server);
        View replyLayout = activity.findViewById(R.id.reply_layout);
        // DETAIL has no reply on its entry, so the reply row starts hidden.
        assertEquals(View.GONE, replyLayout.getVisibility());

        activity.findViewById(R.id.reply_button).performClick();
        View inputField = popup().getContentView();
        ((EditText) inputField.findViewById(R.id.input_editText)).setText("thanks");
        inputField.findViewById(R.id.submit_button).performClick();
        ScreenServer.idleUntil(() -> replyLayout.getVisibility() == View.VISIBLE);
        String reply = server.requests("guestbookreply").get(0);
        assertTrue(reply, reply.contains("guestbookId=g1") && reply.contains("content=thanks"));
        // The reply is shown as the logged-in nickname, Lin, followed by the content.
        assertEquals("Lin: thanks", ((TextView) activity.findViewById(R.id.reply_textView)).getText().toString());
        assertFalse(popup().isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A long click on the reply opens a confirm dialog; its negative button is the one that
        // deletes, as the request checked below shows.
        replyLayout.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ScreenServer.idleUntil(() -> replyLayout.getVisibility() == View.GONE);
        assertTrue(server.requests("deleteguestbookreply").get(0).contains("guestbookId=g1"));
    }

    @Test
    public void theStarSubmitsAPostWithTwoPicturesFromTheMenuAndThePageReloads() throws Exception {
        ScreenServer.login("{userId:star,nickname:'Lin',userType:1}");
        StarHomePageActivity activity = open(server);

        View menu = activity.findViewById(R.id.add_new_posts_menu);
        // The menu is shown on the page for the logged-in star.
        assertEquals(View.VISIBLE, menu.getVisibility());
        ((android.view.ViewGroup) menu).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.arcmenu_background_layer).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.add_normal_posts).performClick();
        // The submit screen is started for a result, which it sets to RESULT_OK when it finishes.
        ShadowActivity.IntentForResult submit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SubmitPostsActivity.class.getName(), submit.intent.getComponent().getClassName());

        SubmitPostsActivity submitPosts = Robolectric.buildActivity(SubmitPostsActivity.class, submit.intent).setup().get();
        ((EditText) submitPosts.findViewById(R.id.content_editText)).setText("see you tonight");
        // The two file names are checked for in the upload requests below.
        File[] photos = FeedbackActivityTest.devicePhotos("stage.jpg", "fans.jpg");
        FeedbackActivityTest.pickAllPhotos((ViewGroup) submitPosts.findViewById(R.id.imagePicker));
        // Uploads are answered in order, so the first picture gets img1 and the second gets img2.
        server.answer("uploadimage", "{imageId:img1}");
        server.answer("uploadimage", "{imageId:img2}");
        server.answer("submitposts", "{isFirst:false}");
        // Counted before submitting, so that the final wait detects a reload caused by this post.
        int loads = server.requests("starhomepagedetail").size();
        submitPosts.findViewById(R.id.right_button).performClick();
        ScreenServer.idleUntil(submitPosts::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submitPosts).getResultCode());
        // each picture is uploaded, then the post carries the ids they got
        List<String> uploads = server.requests("uploadimage");
        assertEquals(2, uploads.size());
        assertTrue(uploads.get(0).contains(photos[0].getName()) && uploads.get(1).contains(photos[1].getName()));
        String post = server.requests("submitposts").get(0);
        // Form values are URL-encoded: the space becomes %20, and the comma joining the two image
        // ids becomes %2C.
        assertTrue(post, post.contains("topicId=star_normal_topic") && post.contains("topicType=1") && post.contains("text=see%20you%20tonight")
                && post.contains("imageList=img1%2Cimg2"));
        // the posts-submitted broadcast reloads the star's page
        ScreenServer.idleUntil(() -> server.requests("starhomepagedetail").size() > loads);
    }

    @Test
    public void aPostWithNeitherTextNorPicturesIsRefused() throws Exception {
        // Built directly, with an empty content field and no pictures.
        SubmitPostsActivity submitPosts = Robolectric.buildActivity(SubmitPostsActivity.class, SubmitPostsActivity.newActivityIntentForStar(server.app,
                "star_normal_topic", "明星帖子", GlobalConstant.TopicTypeEnum.Normal)).setup().get();
        submitPosts.findViewById(R.id.right_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当要发送 图文帖子时, text和imageList 不能同时为空!", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the screen open.
        assertFalse(submitPosts.isFinishing());
    }

    @Test
    public void aFanGivesAPeibanzhixinFromTheGuide() throws Exception {
        // Logs in a fan holding 1 of prop code 2, the number the guide shows.
        ScreenServer.login("{userId:u9,nickname:'Me',userType:1,props:{'2':1}}");
        StarHomePageActivity activity = open(server);

        activity.findViewById(R.id.want_lover_Button).performClick();
        View guide = popup().getContentView();
        assertEquals("当前拥有陪伴之心: 1颗", ((TextView) guide.findViewById(R.id.user_has_peibanzhixin_number_textView)).getText().toString());
        guide.findViewById(R.id.give_peibanzhixin_button).performClick();
        Intent use = shadowOf(activity).getNextStartedActivity();
        // The guide hands off to UsePeibanzhixinActivity, and its intent is then used to build
        // that screen.
        assertEquals(UsePeibanzhixinActivity.class.getName(), use.getComponent().getClassName());

        UsePeibanzhixinActivity usePeibanzhixin = Robolectric.buildActivity(UsePeibanzhixinActivity.class, use).setup().get();
        server.answer("giveprop", "{isFirst:false}");
        usePeibanzhixin.findViewById(R.id.use_button).performClick();
        ScreenServer.idleUntil(usePeibanzhixin::isFinishing);
        String give = server.requests("giveprop").get(0);
        // The star id reached the use screen through the intent and is sent as receiver, with one
        // prop of code 2.
        assertTrue(give, give.contains("propCode=2") && give.contains("propNumber=1") && give.contains("receiver=" + STAR_ID));
    }
}
