/*
 * Shows a footprint entry for a reply to a blog post, inflating the travel cell's layout resource
 * and rendering with the same deferral. The first pre-draw pass computes a square thumbnail size
 * from postsTextLayout's width and renders any stored entry. bind stores the entry and renders
 * immediately only once that size is known. unbind drops the entry, so a pending render has
 * nothing to show.
 */
package com.belriria.hzt.controls.footprint_cell.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.utils.SimpleDensityTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;
import com.belriria.hzt.controls.footprint_cell.FootprintSubCellBase;

import core_lib.domainbean_model.FootPrintList.BlogReplyOfFootPrint;
import core_lib.toolutils.ToolsForThisProject;

public class WeiboReplyForFootprintCell extends FootprintSubCellBase<BlogReplyOfFootPrint> {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.label_layout)
    LinearLayout labelLayout;
    @BindView(R.id.time_textView)
    TextView timeTextView;
    @BindView(R.id.title_textView)
    TextView titleTextView;
    @BindView(R.id.content_textView)
    TextView contentTextView;
    @BindView(R.id.posts_text_layout)
    RelativeLayout postsTextLayout;
    @BindView(R.id.cell_layout)
    LinearLayout cellLayout;
    @BindView(R.id.icon_imageView)
    ImageView iconImageView;

    public WeiboReplyForFootprintCell(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.cell_footprint_travel, this);
        ButterKnife.bind(this);

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Detaches itself on the first call so the size is measured only once.
                getViewTreeObserver().removeOnPreDrawListener(this);

                // The binding's unbind nulls this field, in which case the size is left
                // uncomputed.
                if (postsTextLayout != null) {
                    // For example, a 720px-wide layout with dpToPx(20) returning 40 gives (720 -
                    // 40) / 4 = 170px per side.
                    ImageWidth = (postsTextLayout.getWidth() - SimpleDensityTools.dpToPx(20.0F)) / 4;

                    initViews();
                }

                // Returning true lets the frame draw.
                return true;
            }
        });

        cellLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCellClickListener != null) {
                    onCellClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Stays zero until the first pre-draw. A non-positive value makes bind only store its entry.
     */
    private int ImageWidth;

    private void initViews() {
        // Either no entry has been bound yet, or unbind has cleared it.
        if (blogReplyOfFootPrint == null) {
            return;
        }

        titleTextView.setText(blogReplyOfFootPrint.getTitle());
        timeTextView.setText(ToolsForThisProject.formatRelativeTime(blogReplyOfFootPrint.getTime()));
        contentTextView.setText(blogReplyOfFootPrint.getContent());

        // An empty or null URL hides the thumbnail entirely with GONE.
        if (TextUtils.isEmpty(blogReplyOfFootPrint.getCoverImageUrl())) {
            iconImageView.setVisibility(GONE);
        } else {
            iconImageView.setVisibility(VISIBLE);

            // Forces a square of ImageWidth on each side.
            ViewGroup.LayoutParams layoutParams = iconImageView.getLayoutParams();
            layoutParams.width = ImageWidth;
            layoutParams.height = ImageWidth;
            iconImageView.setLayoutParams(layoutParams);

            String url = blogReplyOfFootPrint.getCoverImageUrl();
            if (!TextUtils.isEmpty(url)) {
                // Center-crops the image to the square, fades it in, and caches both the original
                // and the resized image on disk.
                Glide.with(getContext())
                        .load(url)
                        .centerCrop()
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iconImageView);
            }
        }
    }

    private BlogReplyOfFootPrint blogReplyOfFootPrint;

    @Override
    public void bind(BlogReplyOfFootPrint blogReplyOfFootPrint) {
        // Null is ignored, so the earlier entry stays stored.
        if (blogReplyOfFootPrint == null) {
            return;
        }

        this.blogReplyOfFootPrint = blogReplyOfFootPrint;

        // Otherwise rendering waits for onPreDraw, which calls initViews with the stored entry.
        if (ImageWidth > 0) {
            initViews();
        }
    }

    @Override
    public void unbind() {
        blogReplyOfFootPrint = null;
    }
}
