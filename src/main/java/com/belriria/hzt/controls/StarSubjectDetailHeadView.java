/*
 * Builds a vertical list of video cells, one per StarResource passed to bind, each filled by the
 * static bindVideoCell. Cover clicks go through a per-cell wrapper to whatever listener is set at
 * click time, so setOnVideoClickListener works before or after bind.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.OtherTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.StarResourceHomepage.StarResource;

import java.util.List;

/**
 * 明星专题详情的头部: 专题中的视频, 一个视频一行 (封面, 时长, 标题, 来源), 点击封面播放.
 */
public class StarSubjectDetailHeadView extends LinearLayout {

    private OnVideoClickListener onVideoClickListener;

    public StarSubjectDetailHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * videoList must not be null; an empty list leaves the header empty. Each call removes the old
     * cells first, so binding twice does not duplicate rows.
     */
    public void bind(List<StarResource> videoList) {
        removeAllViews();
        for (StarResource video : videoList) {
            // The cell is inflated with this as parent but not attached, so it gets LinearLayout
            // layout params; addView then attaches it.
            View cell = LayoutInflater.from(getContext()).inflate(R.layout.cell_star_video, this, false);
            bindVideoCell(cell, video, new OnVideoClickListener() {
                @Override
                public void onVideoClick(StarResource resource) {
                    // Reads the field at click time; with no listener set, the click is dropped.
                    if (onVideoClickListener != null) {
                        onVideoClickListener.onVideoClick(resource);
                    }
                }
            });
            addView(cell);
        }
    }

    /**
     * 填充一个视频格子 (布局 cell_star_video).
     */
    public static void bindVideoCell(View cell, final StarResource video, final OnVideoClickListener onVideoClickListener) {
        // Works for any view inflated from cell_star_video. The listener is called without a null
        // check, so callers must pass one.
        ImageView coverImageView = (ImageView) cell.findViewById(R.id.hot_video_cover_imageView);
        // With no thumbnail URL, no request is made and the image view keeps what it already
        // shows.
        if (!TextUtils.isEmpty(video.getThumbnailImageUrl())) {
            Glide.with(cell.getContext()).load(video.getThumbnailImageUrl()).placeholder(R.color.default_images).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImageView);
        }
        ((TextView) cell.findViewById(R.id.hot_video_time_length)).setText(OtherTools.getTimeFromInt(video.getVideoLength()));
        ((TextView) cell.findViewById(R.id.hot_video_title_textView)).setText(video.getVideoTitle());
        ((TextView) cell.findViewById(R.id.hot_video_source_textView)).setText(video.getSource());
        coverImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that FastDoubleClickTestTools reports as a fast repeat are ignored.
                if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                    onVideoClickListener.onVideoClick(video);
                }
            }
        });
    }

    public interface OnVideoClickListener {
        void onVideoClick(StarResource resource);
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }
}
