/*
 * Displays one posts channel as a tappable cell with its name and a square cover image sized to
 * one third of the screen width. bind() fills the views from the channel and wires the click that
 * opens the channel's homepage. The layout is inflated into the cell itself, and then the fields
 * are bound.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.OtherTools;
import cn.belriria.core.views.BaseControl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.ChannelPostsHomepageActivity;
import com.belriria.hzt.R;

import core_lib.domainbean_model.NewPostsList.PostsChannel;

public class GoodChannelsCell extends BaseControl<PostsChannel> {

    @BindView(R.id.cover_image)
    ImageView coverImage;
    @BindView(R.id.title_textView)
    TextView titleTextView;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.cover)
    ImageView cover;


    public GoodChannelsCell(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_good_channels, this);
        // The fields are bound only after the layout has been inflated into this view, so the ids
        // can be found.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final PostsChannel postsChannel) {
        titleTextView.setText(postsChannel.getName());

        {
            // The size uses integer division, so a 1080-pixel-wide screen gives 360, and 1081 also
            // gives 360.
            int cellWidth = OtherTools.getScreenWidthPixels() / 3;
            ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
            layoutParams.width = cellWidth;
            layoutParams.height = cellWidth;
            coverImage.setLayoutParams(layoutParams);
            // The same LayoutParams object is given to both image views, so the overlay and the
            // cover share one square size.
            cover.setLayoutParams(layoutParams);
        }
        // Glide shows the default colour until the image loads, and it caches the image on disk
        // for reuse.
        Glide.with(getContext()).load(postsChannel.getCoverImageUrl()).crossFade().placeholder(R.color.default_images).diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImage);
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If the intent cannot be built for this channel, the exception message is
                    // shown in a short toast instead of opening a page.
                    Intent intent = ChannelPostsHomepageActivity.newActivityIntent(getContext(), postsChannel);
                    getContext().startActivity(intent);
                } catch (SimpleIllegalArgumentException e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}
