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

import cn.belriria.LoopbackServer;
import com.tools.AppLayerConstant;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An audio post from the star's menu: the recording is uploaded, then posted by the id it got.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitAudioPostsActivityTest {

    @Rule
    public final StarServer server = new StarServer();

    @Test
    public void uploadsTheRecordingThenPostsItsId() throws Exception {
        shadowOf(server.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        final SubmitAudioPostsActivity activity = Robolectric.buildActivity(SubmitAudioPostsActivity.class,
                SubmitAudioPostsActivity.newActivityIntentForStar(server.app, AppLayerConstant.StarTopicEnum.Star_Audio_Topic.getId(),
                        AppLayerConstant.StarTopicEnum.Star_Audio_Topic.getName())).setup().get();
        assertEquals(false, activity.findViewById(R.id.right_button).isEnabled());
        activity.findViewById(R.id.record_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        activity.findViewById(R.id.record_button).performClick();
        assertTrue(activity.findViewById(R.id.right_button).isEnabled());
        // what the microphone gave (the recorder writes no file on the host)
        FileOutputStream recording = new FileOutputStream(new File(activity.getCacheDir(), "audio_posts.amr"));
        recording.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        recording.close();

        server.answer("uploadaudio", "{audioId:'a1'}");
        server.answer("submitposts", "{isFirst:false}");
        activity.findViewById(R.id.right_button).performClick();
        RecordedRequest upload = server.takeRequest();
        assertEquals("/uploadaudio", upload.getPath());
        assertTrue(upload.getBody().readUtf8().contains("name=\"audio\""));
        RecordedRequest post = server.takeRequest();
        assertEquals("/submitposts", post.getPath());
        assertEquals("a1", StarServer.param(post, "audio"));
        assertEquals("12", StarServer.param(post, "audioLength"));
        assertEquals("2", StarServer.param(post, "topicType"));
        assertEquals("star_audio_topic", StarServer.param(post, "topicId"));
        LoopbackServer.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
