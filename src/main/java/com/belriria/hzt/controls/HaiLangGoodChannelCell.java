/*
 * A list cell that shows one PostsChannel as a title over a cover image. The constructor inflates
 * the layout into the cell and binds it. bind() is then called once per item, overwriting the
 * title and starting a Glide load into the cover view. unbind() does nothing, so a load that is
 * still running is not cancelled by this class.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.views.BaseControl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.NewPostsList.PostsChannel;

/**
 * 精选频道
 */
public class HaiLangGoodChannelCell extends BaseControl<PostsChannel> {

    @BindView(R.id.root_layout)                                                                     RelativeLayout rootLayout;
    @BindView(R.id.cover_image)                                                                     ImageView coverImage;
    @BindView(R.id.title_textView)                                                                  TextView titleTextView;

    public HaiLangGoodChannelCell(Context context) {
        super(context);

        // With a non-null root, inflate attaches the layout to this cell. ButterKnife can then
        // find its ids among the cell's own children.
        LayoutInflater.from(getContext()).inflate(R.layout.cell_hailang_good_channel, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(PostsChannel data) {
        // data must be non-null. A rebind simply replaces the title and starts a new load into the
        // same ImageView.
        titleTextView.setText(data.getName());
        // DiskCacheStrategy.ALL keeps both the downloaded image and its resized result on disk, so
        // the same cover is fetched again only after eviction.
        Glide.with(getContext()).load(data.getCoverImageUrl())
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(coverImage);
    }

    @Override
    public void unbind() {

    }
}
