/*
 * Plays one event audio through BelriRiaAudioPlayerSDK, which is bound to a Robolectric-built
 * AudioPlayerService, then drives AudioPlayerActivity and checks each view against the SDK's
 * state. The single test runs in a fixed order: bind the service and init the SDK, start playback,
 * open the screen, pause, seek while paused, resume, cycle the loop mode, and open the event
 * subject. The main looper is advanced by hand through idle, so service callbacks and progress
 * updates only arrive when it runs. tearDown destroys the SDK singleton so that its playback state
 * does not carry into later tests.
 */
package com.belriria.hzt;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.event_subject.activity.EventSubjectDetailActivity;
import com.google.gson.Gson;
import com.zenbevio.AudioPlayerResourceOfEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import cn.belriria.audioplayer.BelriRiaAudioPlayerSDK;
import cn.belriria.audioplayer.enums.AudioPlayerModeEnum;
import cn.belriria.audioplayer.enums.AudioPlayerStateEnum;
import cn.belriria.audioplayer.service.AudioPlayerService;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import core_lib.domainbean_model.EventSubjectRecommendInfo.AudioModel;
import core_lib.toolutils.ToolsForThisProject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The audio player screen drives BelriRiaAudioPlayerSDK's service: play/pause, seek, the loop
 * mode, and the way back to the audio's event subject.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The SDK is reached through a static getInstance field and outlives the test class, so
        // destroying it here leaves the next test to init it afresh.
        BelriRiaAudioPlayerSDK.getInstance.destroy();
    }

    private static void idle(long millis) {
        // Robolectric's paused main looper runs only the posted tasks that fall due within the
        // given time; idle(0) runs what is already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void thePlayerPlaysPausesSeeksAndSwitchesLoopModeThroughTheService() throws Exception {
        // the system binds the SDK to its service
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
        // Robolectric starts no service on bindService, so the binder returned by onBind is
        // registered for the service's component name; init must come after this or its bind finds
        // nothing.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayerService.class), service.onBind(new Intent()));
        BelriRiaAudioPlayerSDK.getInstance.init(app);
        // Delivers the connection callback that init's bind queued.
        idle(0);

        String url = "http://127.0.0.1/audio/1.mp3";
        // The shadow media player only knows sources that were given media info: here a duration
        // of 120000 ms and no preparation delay, which the time text later shows as 02:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 0));
        // Gson parses leniently, so the unquoted names and values are accepted.
        AudioModel audio = new Gson().fromJson("{audioName: Song, audioUrl: '" + url + "', audioLength: 120}", AudioModel.class);
        BelriRiaAudioPlayerSDK.getInstance.play(AudioPlayerResourceOfEvent.createInstance(audio, "e1", "Event one"));
        idle(10);
        assertEquals(AudioPlayerStateEnum.PLAYING, BelriRiaAudioPlayerSDK.getInstance.getState());

        AudioPlayerActivity player = Robolectric.buildActivity(AudioPlayerActivity.class, AudioPlayerActivity.newActivityIntent(app)).setup().get();
        ImageView playButton = player.findViewById(R.id.play_button_imageView);
        // The play button's selected state mirrors the SDK: selected while playing, unselected
        // after the pause below.
        assertTrue(playButton.isSelected());
        assertEquals("00:00 / 02:00", ((TextView) player.findViewById(R.id.play_time)).getText().toString());

        playButton.performClick();
        assertEquals(AudioPlayerStateEnum.PAUSE, BelriRiaAudioPlayerSDK.getInstance.getState());
        assertTrue(!playButton.isSelected());

        SeekBar seekBar = player.findViewById(R.id.progress_seekBar);
        // The seek bar counts milliseconds, so its maximum equals the 120000 ms duration.
        assertEquals(120000, seekBar.getMax());
        seekBar.setProgress(30000);
        // The seek is sent when tracking stops, so onStopTrackingTouch is called by hand after
        // setProgress; 30000 ms is 00:30.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle(0);
        assertEquals(30000, BelriRiaAudioPlayerSDK.getInstance.getProgressOfmSecond());

        playButton.performClick();
        assertEquals(AudioPlayerStateEnum.PLAYING, BelriRiaAudioPlayerSDK.getInstance.getState());
        // One second of looper time lets the service post progress, which must continue from 30000
        // rather than from zero.
        idle(1000);
        // the service reports the progress from the seek position on
        int progress = seekBar.getProgress();
        assertTrue(progress > 30000);
        // The elapsed part is formatted from whole seconds: a progress of 31000 ms gives
        // getPlayLength(31).
        assertEquals(ToolsForThisProject.getPlayLength(progress / 1000) + " / 02:00", ((TextView) player.findViewById(R.id.play_time)).getText().toString());

        ImageView playMode = player.findViewById(R.id.play_mode_imageView);
        playMode.performClick();
        assertEquals(AudioPlayerModeEnum.LOOP.value(), BelriRiaAudioPlayerSDK.getInstance.getPlayerLoopMode());
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast());
        // The mode button's drawable level is set to the mode's value, so the icon follows the
        // mode.
        assertEquals(AudioPlayerModeEnum.LOOP.value(), playMode.getDrawable().getLevel());
        playMode.performClick();
        // A second click goes from LOOP to ONCE.
        assertEquals(AudioPlayerModeEnum.ONCE.value(), BelriRiaAudioPlayerSDK.getInstance.getPlayerLoopMode());

        // the source of event audio is its event subject
        ReflectionHelpers.setStaticField(FastDoubleClickTestTools.class, "lastClickTime", -500L);
        // lastClickTime is moved back just above so that this click is not taken as a fast repeat
        // of the earlier clicks.
        player.findViewById(R.id.jump_to_original_activity).performClick();
        Intent source = shadowOf(player).getNextStartedActivity();
        assertEquals(EventSubjectDetailActivity.class.getName(), source.getComponent().getClassName());
        EventSubjectDetailActivity subject = Robolectric.buildActivity(EventSubjectDetailActivity.class, source).setup().get();
        // The subject screen's title is the event name that was given to createInstance at play.
        assertEquals("Event one", ((TextView) subject.findViewById(R.id.title_textView)).getText().toString());
    }
}
