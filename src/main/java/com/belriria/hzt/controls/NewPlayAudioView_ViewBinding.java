package com.belriria.hzt.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

public class NewPlayAudioView$$ViewBinder<T extends NewPlayAudioView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.audio_cover_imageView, "field 'audioCoverImageView'");
        target.audioCoverImageView = finder.castView(view, R.id.audio_cover_imageView, "field 'audioCoverImageView'");
        view = finder.findRequiredView(source, R.id.play_button, "field 'playButton'");
        target.playButton = finder.castView(view, R.id.play_button, "field 'playButton'");
        view = finder.findRequiredView(source, R.id.audio_layout, "field 'audioLayout'");
        target.audioLayout = finder.castView(view, R.id.audio_layout, "field 'audioLayout'");
        view = finder.findRequiredView(source, R.id.play_time, "field 'playTime'");
        target.playTime = finder.castView(view, R.id.play_time, "field 'playTime'");
        view = finder.findRequiredView(source, R.id.audio_title_textView, "field 'audioTitleTextView'");
        target.audioTitleTextView = finder.castView(view, R.id.audio_title_textView, "field 'audioTitleTextView'");
    }

    @Override
    public void unbind(T target) {
        target.audioCoverImageView = null;
        target.playButton = null;
        target.audioLayout = null;
        target.playTime = null;
        target.audioTitleTextView = null;
    }
}
