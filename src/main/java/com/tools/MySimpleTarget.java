/*
 * A Glide target that takes a finished Bitmap load and swaps the views: the bitmap goes into the
 * PhotoView, the layout and progress wheel are hidden, and the full image replaces the thumbnail.
 * The four views are handed in at construction and are only touched in onResourceReady, which
 * Glide calls once the bitmap is ready.
 */
package com.tools;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belriria.hzt.controls.ProgressWheel;

import uk.co.senab.photoview.PhotoView;

public class MySimpleTarget extends SimpleTarget<Bitmap> {

	private PhotoView originalImageView;
	private ProgressWheel progressWheel;
	private RelativeLayout layout;
	private ImageView thumbnailImageView;
	
	public MySimpleTarget(PhotoView originalImageView, ImageView thumbnailImageView, ProgressWheel progressWheel, RelativeLayout layout) {
		super();
		this.originalImageView = originalImageView;
		this.progressWheel = progressWheel;
		this.thumbnailImageView = thumbnailImageView;
		this.layout = layout;
	}


	/**
	 * 图片加载完成后显示原图，隐藏加载进度和缩略图。
	 */
	@Override
	public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
		
		originalImageView.setImageBitmap(resource);
		layout.setVisibility(View.GONE);
		// The wheel is stopped before it is hidden, so it does not keep spinning while out of
		// sight.
		progressWheel.stopSpinning();
		progressWheel.setVisibility(View.GONE);
		
		// The thumbnail is set to INVISIBLE rather than GONE, so it still takes up its space in
		// the layout while the original image is shown.
		thumbnailImageView.setVisibility(View.INVISIBLE);
		originalImageView.setVisibility(View.VISIBLE);
	}

}
