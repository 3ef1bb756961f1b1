/*
 * Connects AudioPlayerActivity's ten @BindView fields to their layout views: the constructor finds
 * each view by id under the source view, checks its type and assigns it to the activity. unbind
 * sets the same ten fields back to null and forgets the activity, so a second unbind fails with
 * IllegalStateException.
 */
package com.belriria.hzt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.hzt.controls.TitleBar;

public class AudioPlayerActivity_ViewBinding implements Unbinder {
  private AudioPlayerActivity target;

  @UiThread
  public AudioPlayerActivity_ViewBinding(AudioPlayerActivity target) {
    // Uses the window's decor view as the search root, so it only works after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioPlayerActivity_ViewBinding(AudioPlayerActivity target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when the id is missing or the view has another
    // type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.publisherTextView = Utils.findRequiredViewAsType(source, R.id.publisher_textView, "field 'publisherTextView'", TextView.class);
    target.audioCoverImageView = Utils.findRequiredViewAsType(source, R.id.audio_cover_imageView, "field 'audioCoverImageView'", ImageView.class);
    target.audioCoverLayout = Utils.findRequiredViewAsType(source, R.id.audio_cover_layout, "field 'audioCoverLayout'", RelativeLayout.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.progress_seekBar, "field 'progressSeekBar'", SeekBar.class);
    target.playTime = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'playTime'", TextView.class);
    target.jumpToOriginalActivity = Utils.findRequiredViewAsType(source, R.id.jump_to_original_activity, "field 'jumpToOriginalActivity'", ImageView.class);
    target.playModeImageView = Utils.findRequiredViewAsType(source, R.id.play_mode_imageView, "field 'playModeImageView'", ImageView.class);
    target.playLightImageView = Utils.findRequiredViewAsType(source, R.id.play_light_imageView, "field 'playLightImageView'", ImageView.class);
    target.playButtonImageView = Utils.findRequiredViewAsType(source, R.id.play_button_imageView, "field 'playButtonImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayerActivity target = this.target;
    // A cleared target marks bindings already released, so repeated unbinding is rejected rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so this binding no longer holds the
    // activity.
    this.target = null;

    target.titlebar = null;
    target.publisherTextView = null;
    target.audioCoverImageView = null;
    target.audioCoverLayout = null;
    target.progressSeekBar = null;
    target.playTime = null;
    target.jumpToOriginalActivity = null;
    target.playModeImageView = null;
    target.playLightImageView = null;
    target.playButtonImageView = null;
  }
}
