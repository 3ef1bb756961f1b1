/*
 * Records an audio post over 12 seconds of simulated time and writes the recording file itself,
 * then submits. The activity uploads the file, and once the upload returns audioId a1 it posts
 * that id with the length and the star audio topic, finishing with RESULT_OK.
 */
package com.belriria.hzt;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.tools.AppLayerConstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An audio post from the star's menu: the recording is uploaded, then posted by the id it got.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitAudioPostsActivityTest {

    @Rule
    public final ScreenServer server = new ScreenServer();

    @Test
    public void uploadsTheRecordingThenPostsItsId() throws Exception {
        // RECORD_AUDIO is granted before the activity is built and recording begins.
        shadowOf(server.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        final SubmitAudioPostsActivity activity = Robolectric.buildActivity(SubmitAudioPostsActivity.class,
                SubmitAudioPostsActivity.newActivityIntentForStar(server.app, AppLayerConstant.StarTopicEnum.Star_Audio_Topic.getId(),
                        AppLayerConstant.StarTopicEnum.Star_Audio_Topic.getName())).setup().get();
        // Submit stays disabled until a recording exists.
        assertEquals(false, activity.findViewById(R.id.right_button).isEnabled());
        activity.findViewById(R.id.record_button).performClick();
        // Twelve seconds pass between start and stop, which becomes the audioLength=12 sent later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        activity.findViewById(R.id.record_button).performClick();
        assertTrue(activity.findViewById(R.id.right_button).isEnabled());
        // what the microphone gave (the recorder writes no file on the host)
        FileOutputStream recording = new FileOutputStream(new File(activity.getCacheDir(), "audio_posts.amr"));
        // These six bytes are the AMR file header, giving the upload a non-empty file.
        recording.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        recording.close();

        server.answer("uploadaudio", "{audioId:'a1'}");
        server.answer("submitposts", "{isFirst:false}");
        activity.findViewById(R.id.right_button).performClick();
        // Finishing marks the end of both requests, the upload and then the post.
        ScreenServer.idleUntil(activity::isFinishing);
        // The upload is a multipart form whose file part is named audio.
        assertTrue(server.requests("uploadaudio").get(0).contains("name=\"audio\""));
        String post = server.requests("submitposts").get(0);
        assertTrue(post, post.contains("audio=a1") && post.contains("audioLength=12") && post.contains("topicType=2") && post.contains("topicId=star_audio_topic"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
