/*
 * Walks from the launch screen to the main screen as a user would. Each started activity is built
 * from its intent and printed, and the loop waits for the next one until MainActivity is reached
 * or about 10 s of app clock pass. Waiting mixes short real sleeps, so the server's answers can
 * arrive, with steps of the main looper's clock. The login screen is filled in and submitted when
 * reached, and the first-start video is ended by calling its completion listener. printTexts walks
 * the visible view tree and prints each non-empty text or hint.
 */
package com.belriria.hzt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app run from its launcher under Robolectric, against the server at -Dhzt.main_url (the
 * resources' http://127.0.0.1:8100 when not given): prints each screen reached and the texts it
 * shows. The first-start video is watched to its end; the login entry logs in with -Dhzt.phone and
 * -Dhzt.password. Not a test (no Test in its name): README's start command runs it with
 * -Dtest=AppStartRun.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartRun {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        // The same grants and service binding that LaunchActivityTest uses are applied before the
        // launch screen is built.
        shadowOf(app).grantPermissions(LaunchActivityTest.PERMISSIONS);
        LaunchActivityTest.bindAudioPlayerService(app);
        Activity activity = show(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        Intent next;
        // Stops on MainActivity, or when no screen opens within the wait, leaving the assertion
        // below to report it.
        while (!(activity instanceof MainActivity) && (next = waitForNextScreen(activity)) != null) {
            // The class comes from the started intent's component, and the intent itself is passed
            // so its extras reach the new screen.
            activity = show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
            if (activity instanceof LoginRegisterEntryActivity) {
                ((EditText) activity.findViewById(R.id.phone_editText)).setText(System.getProperty("hzt.phone", "13800000000"));
                ((EditText) activity.findViewById(R.id.password_editText)).setText(System.getProperty("hzt.password", "123456"));
                System.out.println("   [login]");
                // Uses 13800000000 and 123456 when hzt.phone or hzt.password are not set.
                activity.findViewById(R.id.login_button).performClick();
            }
        }
        assertTrue("the main screen was not reached", activity instanceof MainActivity);
        // the tabs' lists arrive from the server
        idle(3000);
        System.out.println("== " + activity.getClass().getSimpleName() + ", 3 s later");
        printTexts(activity.getWindow().getDecorView());
    }

    /** Lets the app run (its clock and the server's answers) for up to 10 s until it opens a screen. */
    private Intent waitForNextScreen(Activity activity) throws InterruptedException {
        // 100 rounds of idle(100): 10 s of looper time, and about 4 s of real time from the 20 ms
        // sleeps, 2 per round.
        for (int i = 0; i < 100; i++) {
            // The shadow pops the intent, so each started screen is returned only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            VideoView videoView = (VideoView) activity.findViewById(R.id.first_start_videoView);
            // The instanceof check comes before the view is used, and only the launch screen's
            // video is ended, only while it is shown and playing.
            if (activity instanceof LaunchActivity && videoView.getVisibility() == View.VISIBLE && videoView.isPlaying()) {
                System.out.println("   [the first-start video plays to its end]");
                // Calls the completion listener directly, as if the video had reached its end;
                // null is passed for the player.
                shadowOf(videoView).getOnCompletionListener().onCompletion(null);
            }
            idle(100);
        }
        return null;
    }

    private static void idle(long millis) throws InterruptedException {
        // Steps of 50 ms: idle(100) makes 2 steps and idle(3000) makes 60, each followed by a 20
        // ms real sleep so answers from other threads can land.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static Activity show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        return activity;
    }

    private static void printTexts(View view) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Text first, else the hint in parentheses, else nothing; an empty field with the hint
            // Phone prints (Phone).
            String text = textView.getText().length() > 0 ? textView.getText().toString()
                    : textView.getHint() != null ? "(" + textView.getHint() + ")" : "";
            if (text.trim().length() > 0) {
                // Newlines become spaces so each text prints on one line.
                System.out.println("   " + text.replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            // Children are visited in child order, depth first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
