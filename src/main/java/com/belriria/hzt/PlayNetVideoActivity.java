/*
 * Plays the video at the URL carried in the launch intent, with the standard media controls.
 */
package com.belriria.hzt;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.galvibex.postcard.PlayNetVideoRouterPostcard;

/**
 * 播放网络视频 (全屏, 带播放控制条). 由 AppRouter.gotoPlayNetVideo().withUrl(url) 打开.
 */
public class PlayNetVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_net_video);

        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        // MediaController attaches itself to the VideoView and supplies play, pause and seek.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(PlayNetVideoRouterPostcard.getArguments(getIntent()).getVideoUrl()));
        // start() may come before the stream is prepared; VideoView then begins playback once
        // preparation completes.
        videoView.start();
    }
}
