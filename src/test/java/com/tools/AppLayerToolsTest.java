/*
 * Tests that AppLayerTools.bannerJump opens the right screen for each BanderTypeEnum. The
 * ScreenServer rule answers the request that the posts-detail jump makes first. The jump helper
 * builds a Banner, calls bannerJump, waits until the activity's shadow has recorded a started
 * intent, then takes that intent. Topic jumps need content of the form id|name|type; content
 * without the type starts nothing.
 */
package com.tools;

import android.app.Activity;
import android.content.Intent;

import com.belriria.hzt.PostsDetailsActivity;
import com.belriria.hzt.ScreenServer;
import com.belriria.hzt.StarHomePageActivity;
import com.belriria.hzt.StarResourceLibraryActivity;
import com.belriria.hzt.TopicPostsListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import core_lib.domainbean_model.Homepage.Banner;
import core_lib.global_data_cache.GlobalConstant.BanderTypeEnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLayerToolsTest {

    @Rule
    public final ScreenServer server = new ScreenServer();

    private Activity activity;

    /**
     * Inside the wait the helper peeks, so the intent stays queued for the return line.
     * getNextStartedActivity then consumes it, so the next jump sees only its own intent.
     */
    private Intent jump(BanderTypeEnum type, String content) throws Exception {
        final ShadowActivity shadow = shadowOf(activity);
        AppLayerTools.bannerJump(activity, new Banner(type, "cover", content));
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadow.peekNextStartedActivity() != null;
            }
        });
        return shadow.getNextStartedActivity();
    }

    @Test
    public void eachBannerTypeOpensItsScreen() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Queued before the jump. The request it answers is read back below to check that the id
        // was sent as postId.
        server.answer("postsdetail", "{\"posts\":{\"postsId\":\"p1\",\"postsType\":1,\"title\":\"t\"}}");
        Intent posts = jump(BanderTypeEnum.StarWeiboDetail, "p1");
        assertEquals(PostsDetailsActivity.class.getName(), posts.getComponent().getClassName());
        assertTrue(server.requests("postsdetail").get(0).contains("postId=p1"));

        // Split on |: topic id t1, the name, and type code 1.
        Intent topic = jump(BanderTypeEnum.TopicPostsList, "t1|话题|1");
        assertEquals(TopicPostsListActivity.class.getName(), topic.getComponent().getClassName());
        // Both of these types jump with null content.
        assertEquals(StarHomePageActivity.class.getName(), jump(BanderTypeEnum.StarHomePage, null).getComponent().getClassName());
        assertEquals(StarResourceLibraryActivity.class.getName(), jump(BanderTypeEnum.StarSourceCenter, null).getComponent().getClassName());

        // 无效的运营位 (话题缺少类型) 不跳转
        AppLayerTools.bannerJump(activity, new Banner(BanderTypeEnum.TopicPostsList, "cover", "t1|话题"));
        // Nothing is left queued: every earlier jump consumed its intent, and the invalid banner
        // started none.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
