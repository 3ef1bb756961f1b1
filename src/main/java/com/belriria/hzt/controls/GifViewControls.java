/*
 * Pairs a GifImageView with a plain ImageView that holds a still bitmap of the GIF's frame at the
 * moment it was set. Each setter that changes the GIF also refreshes that still image.
 * getFirstFrame() reads the still back as a Bitmap, which gives callers a static picture without
 * touching the animation.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.hzt.R;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@SuppressWarnings("ALL")
public class GifViewControls extends RelativeLayout {

	@BindView(R.id.bottom_imageView)
	ImageView bottomImageView;
	@BindView(R.id.gif_imageView)
	GifImageView gifImageView;

	private Context context;

	public GifViewControls(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.gif_view, this, true);
		ButterKnife.bind(this);

		// A GIF given in the layout XML already exists after inflation, so its frame is copied
		// into the still image here. The cast assumes that drawable is a GifDrawable.
		if (gifImageView.getDrawable() != null) {
			GifDrawable gifDrawable = (GifDrawable) gifImageView.getDrawable();
			bottomImageView.setImageBitmap(gifDrawable.getCurrentFrame());
		}
	}

	/**
	 * 设置本地图片
	 *
	 * @param drawableId
	 */
	public void setImageResource(int drawableId) {
		try {
			// Decoding fails for a missing or non-GIF resource. The exception is printed, and both
			// views keep their previous images.
			GifDrawable gd = new GifDrawable(context.getResources(), drawableId);
			gifImageView.setImageDrawable(gd);
			bottomImageView.setImageBitmap(gd.getCurrentFrame());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置GIF图片
	 */
	public void setImageDrawable(GifDrawable gifDrawable) {
		// gifDrawable must be non-null. The still is whatever frame is current at this call, which
		// for a drawable that is already playing may not be the first one.
		gifImageView.setImageDrawable(gifDrawable);
		bottomImageView.setImageBitmap(gifDrawable.getCurrentFrame());
	}
	
	public void setBackgroundFile(String filePath){
		try {
			// A null or empty path returns without changing either view.
			if(TextUtils.isEmpty(filePath)){
				return;
			}
			
			File file = new File(filePath);
			GifDrawable gd;
			// Reading or decoding errors are caught below, and both views are left as they were.
			gd = new GifDrawable(file);
			
			gifImageView.setImageDrawable(gd);
			bottomImageView.setImageBitmap(gd.getCurrentFrame());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public Bitmap getFirstFrame() {
		if(bottomImageView.getDrawable() != null){
			// The cast relies on the still having been set through setImageBitmap, which wraps the
			// bitmap in a BitmapDrawable. The result is null until a frame has been set.
			return ((BitmapDrawable) bottomImageView.getDrawable()).getBitmap();
		}else{
			return null;
		}
	}
}
