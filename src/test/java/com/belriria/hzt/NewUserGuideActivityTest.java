/*
 * Opens the new-user guide through each of its two intent factories and taps its single button. It
 * checks the label each variant shows, that the guide finishes and where it leads. The first-gift
 * variant carries a topic and leads to that topic's posts. The first-post variant opens the
 * browser screen with a title extra.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core_lib.global_data_cache.GlobalConstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The new user's guide after a first gift leads to the topic's posts, after a first post to the
 * guide's web page; either way it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserGuideActivityTest {

    /**
     * Builds the guide, checks the button label, taps it and expects the guide to finish; the
     * guide is returned so the caller can read what it started.
     */
    private static NewUserGuideActivity tapTheButton(Intent intent, String buttonText) {
        NewUserGuideActivity guide = Robolectric.buildActivity(NewUserGuideActivity.class, intent).setup().get();
        TextView button = (TextView) guide.findViewById(R.id.button);
        assertEquals(buttonText, button.getText().toString());
        button.performClick();
        assertTrue(guide.isFinishing());
        return guide;
    }

    @Test
    public void firstGiftLeadsToTheTopicsPostsAndFirstPostToTheGuidePage() throws Exception {
        NewUserGuideActivity guide = tapTheButton(NewUserGuideActivity.newActivityIntentForFirstGiveProp(RuntimeEnvironment.getApplication(),
                "t1", "旅行", GlobalConstant.TopicTypeEnum.Normal), "去发帖");
        // The next activity is read from the guide's own shadow, since the tap starts it from the
        // guide.
        assertEquals(TopicPostsListActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        guide = tapTheButton(NewUserGuideActivity.newActivityIntentForFirstSubmitPosts(RuntimeEnvironment.getApplication()), "阅读攻略");
        Intent browser = shadowOf(guide).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The browser title travels under the name of the Title enum constant.
        assertEquals("黄子韬攻略", browser.getStringExtra(BrowserActivity.IntentExtraKeyEnum.Title.name()));
    }
}
