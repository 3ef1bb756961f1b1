/*
 * Reuses the image-text cell with the video view type and adds a NewPlayVideoView to its media
 * area once, at construction.
 */
package com.belriria.hzt.controls.new_posts_list_cell.cells;

import android.content.Context;

import com.belriria.hzt.adapter.NewPostsListCellStyle;
import com.belriria.hzt.controls.NewPlayVideoView;
import com.belriria.hzt.controls.new_posts_list_cell.PostsCellFactory;

import core_lib.domainbean_model.NewPostsList.NewPosts;

/**
 * 视频帖子的 cell: 图文 cell 加上视频的封面和时长.
 */
public class VideoPostsCell extends ImageTextPostsCell {

    private final NewPlayVideoView playVideoView;

    public VideoPostsCell(Context context, NewPostsListCellStyle style) {
        super(context, style, PostsCellFactory.TYPE_VIDEO);
        playVideoView = new NewPlayVideoView(context);
        mediaLayout.addView(playVideoView);
    }

    @Override
    public void bind(NewPosts posts) {
        // The base fields are filled first; then the video element goes to the play view.
        super.bind(posts);
        playVideoView.bind(posts.getVideoElement());
    }

    @Override
    public void unbind() {
        // Only the video view is unbound; the base unbind does nothing.
        playVideoView.unbind();
    }
}
