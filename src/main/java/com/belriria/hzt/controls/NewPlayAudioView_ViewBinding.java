/*
 * Finds the audio view's cover image, play button, layout, play time and title in a source view
 * and assigns them to the view's fields. unbind() clears the same five fields. Each view must be
 * present with the named type, or the constructor fails and reports the quoted field name.
 */
package com.belriria.hzt.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.R;

public class NewPlayAudioView_ViewBinding implements Unbinder {
    private NewPlayAudioView target;

    @UiThread
    public NewPlayAudioView_ViewBinding(NewPlayAudioView target) {
        // The view is searched as its own source, so its children must already be inflated into it
        // when this runs.
        this(target, target);
    }

    @UiThread
    public NewPlayAudioView_ViewBinding(NewPlayAudioView target, View source) {
        // Kept so that unbind knows which view's fields to clear, and so that a second unbind can
        // be detected.
        this.target = target;

        target.audioCoverImageView = Utils.findRequiredViewAsType(source, R.id.audio_cover_imageView, "field 'audioCoverImageView'", ImageView.class);
        target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
        target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
        target.playTime = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'playTime'", TextView.class);
        target.audioTitleTextView = Utils.findRequiredViewAsType(source, R.id.audio_title_textView, "field 'audioTitleTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPlayAudioView target = this.target;
        // Unbinding twice throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.audioCoverImageView = null;
        target.playButton = null;
        target.audioLayout = null;
        target.playTime = null;
        target.audioTitleTextView = null;
    }
}
