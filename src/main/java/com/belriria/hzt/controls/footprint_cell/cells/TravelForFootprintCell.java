/*
 * Shows a footprint entry for a travel post with a square cover thumbnail. The thumbnail size
 * depends on the measured width of postsTextLayout, so rendering waits for the first pre-draw
 * pass. bind stores the entry and renders at once only if the width is already known; otherwise
 * the one-time pre-draw listener computes the width and renders the stored entry. unbind drops the
 * stored entry, so a later pre-draw render does nothing.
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

import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.SimpleDensityTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;
import com.belriria.hzt.controls.footprint_cell.FootprintSubCellBase;

import core_lib.domainbean_model.FootPrintList.StarTravelOfFootPrint;
import core_lib.toolutils.ToolsForThisProject;

public class TravelForFootprintCell extends FootprintSubCellBase<StarTravelOfFootPrint> {

    /**
     * The runtime simple class name, used as the log tag.
     */
    private final String TAG = this.getClass().getSimpleName();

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

    public TravelForFootprintCell(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.cell_footprint_travel, this);
        ButterKnife.bind(this);

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the width is computed only on the first pre-draw, not on every
                // frame.
                getViewTreeObserver().removeOnPreDrawListener(this);

                if (postsTextLayout != null) {
                    // A quarter of the layout width less a 20dp margin. For example, a 1080px
                    // width with dpToPx(20) returning 60 gives (1080 - 60) / 4 = 255px.
                    ImageWidth = (postsTextLayout.getWidth() - SimpleDensityTools.dpToPx(20.0F)) / 4;
                    DebugLog.e(TAG, "ViewTreeObserver.OnPreDrawListener.onPreDraw() --> ImageWidth = " + ImageWidth);

                    initViews();
                }

                // Returning true lets the current draw go ahead.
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
     * Zero until the first pre-draw. bind treats any value that is not positive as width not yet
     * known, so if the computed width is zero or negative, later binds only store their entry.
     */
    private int ImageWidth;

    private void initViews() {
        // Nothing is bound yet, or unbind has cleared the entry, so there is nothing to render.
        if (starTravelOfFootPrint == null) {
            DebugLog.e(TAG, "initViews() ----> starTravelOfFootPrint is null.");
            return;
        }

        titleTextView.setText(starTravelOfFootPrint.getTitle());
        timeTextView.setText(ToolsForThisProject.formatRelativeTime(starTravelOfFootPrint.getTime()));
        contentTextView.setText(starTravelOfFootPrint.getContent());

        // Without a cover URL, the thumbnail is removed from the layout so it takes no space.
        if (TextUtils.isEmpty(starTravelOfFootPrint.getCoverImageUrl())) {
            iconImageView.setVisibility(GONE);
        } else {
            iconImageView.setVisibility(VISIBLE);

            // Sizes the thumbnail as a square of ImageWidth on each side before loading into it.
            ViewGroup.LayoutParams layoutParams = iconImageView.getLayoutParams();
            layoutParams.width = ImageWidth;
            layoutParams.height = ImageWidth;
            iconImageView.setLayoutParams(layoutParams);

            String url = starTravelOfFootPrint.getCoverImageUrl();
            if (!TextUtils.isEmpty(url)) {
                // Glide scales the image to fill the square and crops the overflow, then fades it
                // in. DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
                Glide.with(getContext())
                        .load(url)
                        .centerCrop()
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iconImageView);
            }
        }
    }

    private StarTravelOfFootPrint starTravelOfFootPrint;

    @Override
    public void bind(StarTravelOfFootPrint starTravelOfFootPrint) {
        DebugLog.e(TAG, "bind()");

        // Null input keeps whatever entry was stored before.
        if (starTravelOfFootPrint == null) {
            return;
        }

        this.starTravelOfFootPrint = starTravelOfFootPrint;

        // Before the first pre-draw ImageWidth is zero, so rendering is left to the pre-draw
        // listener.
        if (ImageWidth > 0) {
            initViews();
        }
    }

    @Override
    public void unbind() {
        DebugLog.e(TAG, "unbind()");

        starTravelOfFootPrint = null;
    }
}
