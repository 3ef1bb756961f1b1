/*
 * Reuses the image-text cell with the audio view type and adds a NewPlayAudioView to its media
 * area once, at construction.
 */
package com.belriria.hzt.controls.new_posts_list_cell.cells;

import android.content.Context;

import com.belriria.hzt.adapter.NewPostsListCellStyle;
import com.belriria.hzt.controls.NewPlayAudioView;
import com.belriria.hzt.controls.new_posts_list_cell.PostsCellFactory;

import core_lib.domainbean_model.NewPostsList.NewPosts;

/**
 * 音频帖子的 cell: 图文 cell 加上音频的播放控件.
 */
public class AudioPostsCell extends ImageTextPostsCell {

    private final NewPlayAudioView playAudioView;

    public AudioPostsCell(Context context, NewPostsListCellStyle style) {
        super(context, style, PostsCellFactory.TYPE_AUDIO);
        playAudioView = new NewPlayAudioView(context);
        mediaLayout.addView(playAudioView);
    }

    @Override
    public void bind(NewPosts posts) {
        // The base fields are filled first; then the audio element goes to the play view.
        super.bind(posts);
        playAudioView.bind(posts.getAudioElement());
    }

    @Override
    public void unbind() {
        // Only the audio view is unbound; the base unbind does nothing.
        playAudioView.unbind();
    }
}
