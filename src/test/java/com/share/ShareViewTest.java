/*
 * Checks under Robolectric that every ShareView button shares the model that its channel's
 * BuildShareModel builds from the scene's domain object. setUp resets the double-click guard and
 * installs the Weibo client package. click advances the main looper by one second before each tap.
 * assertEachChannelSharesItsBuildersModel is the common path: the four Umeng channels are verified
 * through the error-level line logged under the UMShareSDK tag, and the Sina channel through the
 * intent it starts. The copy-link test checks the clipboard and the toasts instead.
 */
package com.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.belriria.hzt.R;
import com.belriria.hzt.ScreenServer;
import com.google.gson.GsonBuilder;
import com.share.Activity.SinaWeiboShareActivity;
import com.share.Private.BuildShareModel;
import com.share.Private.ShareModel;
import com.share.Private.ShareSceneEnum;
import com.share.ShareControl.ShareView;
import com.share.ShareModelBuildFactory.posts.*;
import com.share.ShareModelBuildFactory.subject.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import core_lib.domainbean_model.PostsList.Posts;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share popup: each channel button shares the model that the channel's builder makes from the
 * scene's domain model (Umeng channels through ShareAction, Sina through SinaWeiboShareActivity);
 * "copy link" puts the share URL on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareViewTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();

    private Activity activity;

    @Before
    public void setUp() {
        DebugLog.init(true);
        // the double-click guard keeps the time of the last tap across tests, while the clock starts anew
        ReflectionHelpers.setStaticField(FastDoubleClickTestTools.class, "lastClickTime", -500L);
        // A plain Activity hosts the popup, and its shadow records the intent that the Sina button
        // starts.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The package manager now reports a package named com.sina.weibo as installed.
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(activity.getPackageManager()).installPackage(weibo);
    }

    private void click(ShareView shareView, int id) {
        // past the double-click window of the previous tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shareView.getContentView().findViewById(id).performClick();
    }

    /** Taps the five channels in turn and checks each share against its builder's model. */
    @SuppressWarnings("unchecked")
    private void assertEachChannelSharesItsBuildersModel(ShareSceneEnum scene, Object domainModel, BuildShareModel[] wechatCircleQqQzoneSina) throws Exception {
        // A fresh ShareView for each call; show binds the domain model that every button then
        // shares.
        ShareView shareView = new ShareView(activity, scene);
        shareView.show(domainModel);
        // buttons and platforms are parallel arrays. The first four builders match them by index,
        // and builder 4 is the Sina one, which is checked after the loop.
        int[] buttons = {R.id.wechatFriend_TextView, R.id.wechatCircle_TextView, R.id.qqFriend_TextView, R.id.qqZone_TextView};
        String[] platforms = {"WEIXIN", "WEIXIN_CIRCLE", "QQ", "QZONE"};
        for (int i = 0; i < buttons.length; i++) {
            // Cleared for each channel, so the log line of an earlier channel cannot satisfy this
            // channel's wait.
            ShadowLog.clear();
            click(shareView, buttons[i]);
            // The expected model comes from the same builder class that the channel uses, so the
            // test compares builder output instead of fixed strings.
            ShareModel expected = wechatCircleQqQzoneSina[i].buildShareModelFromDomainModel(domainModel);
            // Must equal the logged line character for character, including the separators, for
            // example platform = WEIXIN, text = …, title = …, targetUrl = ….
            final String shared = "使用友盟进行分享 : platform = " + platforms[i] + ", text = " + expected.getText() + ", title = " + expected.getTitle() + ", targetUrl = " + expected.getTargetUrl();
            // The share does not log at once, so the looper is run until the line appears.
            ScreenServer.idleUntil(() -> logged(shared));
        }

        click(shareView, R.id.sina_TextView);
        // getNextStartedActivity also removes the intent from the shadow's queue.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SinaWeiboShareActivity.class.getName(), intent.getComponent().getClassName());
        // The model travels as a Parcelable extra under the key ShareModel. Only the text, image
        // URL and target URL are compared.
        ShareModel sent = intent.getParcelableExtra("ShareModel");
        ShareModel expected = wechatCircleQqQzoneSina[4].buildShareModelFromDomainModel(domainModel);
        assertEquals(expected.getText(), sent.getText());
        assertEquals(expected.getImageUrl(), sent.getImageUrl());
        assertEquals(expected.getTargetUrl(), sent.getTargetUrl());
    }

    /**
     * Looks only at the UMShareSDK tag and only at error-level items, and requires exact equality,
     * not containment.
     */
    private static boolean logged(String message) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UMShareSDK");
        for (ShadowLog.LogItem item : logs) {
            if (item.type == Log.ERROR && item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sharingAPostToEachChannelSharesTheModelOfThatChannelsBuilder() throws Exception {
        // The factory must be registered so that the codes in this lenient JSON become enums.
        // postsType 4 gives a plain Posts, as PostsDomainBeanTest checks.
        Posts posts = new GsonBuilder().registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory()).create()
                .fromJson("{postsId:p1,postsType:4,topicType:1,topicName:T,content:hello,shareUrl:'http://127.0.0.1/p1'}", Posts.class);
        assertEachChannelSharesItsBuildersModel(ShareSceneEnum.PostsDetail, posts, new BuildShareModel[]{
                new POSTS_Wechat_ShareModelBuild(), new POSTS_Wechat_Circle_ShareModelBuild(), new POSTS_QQ_ShareModelBuild(), new POSTS_QZONE_ShareModelBuild(), new POSTS_SINA_ShareModelBuild()});
    }

    @Test
    public void sharingASubjectToEachChannelSharesTheModelOfThatChannelsBuilder() throws Exception {
        // One copy of the default share icon is queued for each of the four channels that the loop
        // taps before Sina.
        for (int i = 0; i < 4; i++) {
            loopback.answer("s.png", new MockResponse().setBody(new Buffer().readFrom(activity.getResources().openRawResource(R.mipmap.icon_share_default))));
        }
        // The image URL points at the rule's server, so the picture is served from the queued
        // responses.
        StarSubjectShareModel subject = new StarSubjectShareModel("S", loopback.server.url("/s.png").toString(), "http://127.0.0.1/s1");
        assertEachChannelSharesItsBuildersModel(ShareSceneEnum.StarSubject, subject, new BuildShareModel[]{
                new Subject_Wechat_ShareModelBuild(), new Subject_Wechat_Circle_ShareModelBuild(), new Subject_QQ_ShareModelBuild(), new Subject_QQZONE_ShareModelBuild(), new Subject_SINA_ShareModelBuild()});
    }

    @Test
    public void copyLinkPutsTheShareUrlOnTheClipboardAndAnEmptyOneIsRefused() throws Exception {
        ShareView shareView = new ShareView(activity, ShareSceneEnum.StarSubject);
        // A null image URL is enough here, because copy link is checked only against the share
        // URL.
        shareView.show(new StarSubjectShareModel("S", null, "http://127.0.0.1/s1"));
        click(shareView, R.id.connect_TextView);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/s1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已经复制到剪切板上", ShadowToast.getTextOfLatestToast());

        // Cleared so that the null check below shows the empty URL put nothing on the clipboard.
        clipboard.clearPrimaryClip();
        // The same ShareView is shown again with an empty URL; the tap must be refused with a
        // toast.
        shareView.show(new StarSubjectShareModel("S", null, ""));
        click(shareView, R.id.connect_TextView);
        assertNull(clipboard.getPrimaryClip());
        assertEquals("要分享的URL为空.", ShadowToast.getTextOfLatestToast());
    }
}
