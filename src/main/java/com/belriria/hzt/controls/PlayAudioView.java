/*
 * Ties a post to a play button that drives the single NewAudioPostsPlaying instance. bind() takes
 * the audio out of a StarPosts, registers as an observer of the player and draws the button text.
 * Each notification from the player redraws the text, and unBind() deregisters and forgets the
 * audio. A click starts this audio, or toggles the player if it already handles it, then calls the
 * optional click listener.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriria.hzt.R;

import core_lib.domainbean_model.NewPostsList.RichMediaElement.AVElement;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.posts_type.StarPosts;
import core_lib.project_module.NewAudioPostsPlaying;
import core_lib.toolutils.ToolsForThisProject;

import java.util.Observable;
import java.util.Observer;

/**
 * 语音帖子的播放按钮: plays the audio of a star's audio post through the shared
 * NewAudioPostsPlaying, and shows the play state and time while bound.
 */
public class PlayAudioView extends RelativeLayout implements Observer {

    private final TextView playButton;
    /**
     * Null when unbound or when the bound post is not a StarPosts. Clicks are then ignored and the
     * button shows a zero length.
     */
    private AVElement audio;
    private OnPlayingButtonClickListener playingButtonClickListener;

    public PlayAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.control_play_audio_view, this);
        playButton = (TextView) findViewById(R.id.play_button);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audio == null) {
                    return;
                }
                // If the player already handles this audio the click toggles play and pause;
                // otherwise it starts this audio from the player's side.
                if (NewAudioPostsPlaying.getInstance().isHandlingThisPosts(audio)) {
                    NewAudioPostsPlaying.getInstance().switchPlay();
                } else {
                    NewAudioPostsPlaying.getInstance().start(audio);
                }
                if (playingButtonClickListener != null) {
                    // The listener runs after the player call, on every click that has an audio.
                    playingButtonClickListener.onClick();
                }
            }
        });
    }

    public void bind(Posts posts) {
        audio = posts instanceof StarPosts ? ((StarPosts) posts).getAudio() : null;
        // The player is a java.util.Observable, and addObserver skips an observer already added,
        // so a rebind without unBind does not register the view twice.
        NewAudioPostsPlaying.getInstance().addObserver(this);
        // Drawn at once so that a reused view shows the new post's state without waiting for a
        // notification from the player.
        showState();
    }

    /**
     * Stops showing the post's state; the audio keeps playing.
     */
    public void unBind() {
        // Without this the player keeps a reference to the view and keeps calling update() on it.
        NewAudioPostsPlaying.getInstance().deleteObserver(this);
        audio = null;
    }

    public void setPlayingButtonClickListener(OnPlayingButtonClickListener listener) {
        this.playingButtonClickListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling or disabling the whole view also switches the button, which is the part that
        // takes clicks.
        playButton.setEnabled(enabled);
    }

    @Override
    public void update(Observable observable, Object data) {
        // The player calls this on each change it notifies; the text is redrawn from the player's
        // current state, whatever data is passed.
        showState();
    }

    private void showState() {
        int length = audio == null ? 0 : audio.getPlayLength();
        NewAudioPostsPlaying playing = NewAudioPostsPlaying.getInstance();
        // Progress shows only while the player handles this audio and is not idle. When another
        // audio is playing, this button shows play and the total length.
        if (audio != null && playing.isHandlingThisPosts(audio) && playing.getState() != NewAudioPostsPlaying.AudioPlayerState.IDLE) {
            // Paused shows 继续 and any other active state shows 暂停, followed by the progress in
            // seconds and the total length, each formatted by getPlayLength and joined by a slash.
            playButton.setText((playing.getState() == NewAudioPostsPlaying.AudioPlayerState.PAUSE ? "继续 " : "暂停 ")
                    + ToolsForThisProject.getPlayLength(playing.getProgressOfSecond()) + "/" + ToolsForThisProject.getPlayLength(length));
        } else {
            playButton.setText("播放 " + ToolsForThisProject.getPlayLength(length));
        }
    }

    public interface OnPlayingButtonClickListener {
        void onClick();
    }
}
