/*
 * Displays an activity post in one of two layouts: an audio card with its length, or a normal card
 * with either text plus a cover image or up to four thumbnails. Thumbnail size depends on the
 * measured width of the image strip, so drawing waits for the first pre-draw pass. bind stores the
 * post and draws it only once that width is known; otherwise the pre-draw listener draws whatever
 * post is stored by then. unbind drops the stored post, so a later pre-draw skips it.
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

import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.posts_type.StarPosts;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.toolutils.ToolsForThisProject;

/**
 * 活动的足迹Cell
 */

public class ActivityForFootprintCell extends FootprintSubCellBase<Posts> {

    private final String TAG = getClass().getSimpleName();

    /** top layout */
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.label_layout)
    LinearLayout labelLayout;
    @BindView(R.id.time_textView)
    TextView timeTextView;

    /** 描述 */
    @BindView(R.id.title_textView)
    TextView titleTextView;

    /** 前面的coverImageView */
    @BindView(R.id.cover_imageView)
    ImageView coverImageView;

    /** 文字Layout */
    @BindView(R.id.content_textView)
    TextView contentTextView;
    @BindView(R.id.posts_text_layout)
    RelativeLayout postsTextLayout;

    /** 图片展示的位置 */
    @BindView(R.id.posts_images_layout)
    LinearLayout postsImagesLayout;

    /** 正常帖子布局 */
    @BindView(R.id.normal_posts_layout)
    RelativeLayout normalPostsLayout;

    /** 展示一个背景图的Audio */
    @BindView(R.id.audio_bg_imageView)
    ImageView audioBgImageView;
    @BindView(R.id.play_audio_length)
    TextView playAudioLength;

    /** 音频帖子布局 */
    @BindView(R.id.audio_posts_layout)
    RelativeLayout audioPostsLayout;

    /** 内容布局 */
    @BindView(R.id.cell_layout)
    LinearLayout cellLayout;

    /** 数据传递 */
    private StarPosts dataSource;
    /**
     * Side length in pixels of each square image; it stays zero until the first pre-draw measures
     * the strip.
     */
    private int ImageWidth;

    public ActivityForFootprintCell(Context context) {
        super(context);

        LayoutInflater
                .from(context)
                .inflate(R.layout.cell_footprint_activity, this);
        ButterKnife.bind(this);
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself at once, so the width is computed only on the first
                // pass; returning true lets that frame draw.
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (postsImagesLayout != null){
                    // Each of the four images has a 5dp left margin, so 20dp comes off before
                    // dividing by four. With a 1000px strip and 20dp equal to 60px, each side is
                    // (1000 - 60) / 4 = 235px.
                    ImageWidth = (postsImagesLayout.getWidth() - SimpleDensityTools.dpToPx(20)) / 4;
                    if (dataSource != null){
                        initViews(dataSource);
                    }
                }

                return true;
            }
        });

        cellLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCellClickListener != null){
                    // The view passed on is the inner layout that was clicked, not this cell.
                    onCellClickListener.onClick(v);
                }
            }
        });
    }

    private void initViews(StarPosts dataSource){
        if (dataSource == null){
            return;
        }
        // 标题
        titleTextView.setText(dataSource.getTitle());
        timeTextView.setText(ToolsForThisProject.formatRelativeTime(dataSource.getTime()));

        // 帖子内容
        normalPostsLayout.setVisibility(View.GONE);
        audioPostsLayout.setVisibility(View.GONE);
        if (dataSource.getTopicType() == GlobalConstant.TopicTypeEnum.Audio){
            audioPostsLayout.setVisibility(View.VISIBLE);
            playAudioLength.setText(dataSource.getAudioLength() + "s");
        }
        else if (dataSource.getTopicType() == GlobalConstant.TopicTypeEnum.Normal){
            normalPostsLayout.setVisibility(View.VISIBLE);
            postsTextLayout.setVisibility(View.GONE);
            postsImagesLayout.setVisibility(View.GONE);
            // Text and thumbnail strip exclude each other. A post with content shows its text and
            // at most one cover image, and a post without content shows only thumbnails.
            if (!TextUtils.isEmpty(dataSource.getContent())){
                postsTextLayout.setVisibility(View.VISIBLE);
                // 展示文字
                contentTextView.setText(dataSource.getContent());

                // The cover appears only if the first album entry has a small image URL; otherwise
                // it is hidden, so an image from an earlier post cannot remain visible.
                if (dataSource.getImageAlbumList().size() > 0 &&
                        !TextUtils.isEmpty(dataSource.getImageAlbumList().get(0).getSmallImageUrl())){
                    // 展示单图
                    coverImageView.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = coverImageView.getLayoutParams();
                    // The cover gets the same square size as a thumbnail; this path only runs once
                    // ImageWidth is above zero.
                    layoutParams.width = ImageWidth;
                    layoutParams.height = ImageWidth;
                    coverImageView.setLayoutParams(layoutParams);
                    String url = dataSource.getImageAlbumList().get(0).getSmallImageUrl();
                    // DiskCacheStrategy.ALL keeps both the downloaded image and the cropped result
                    // on disk.
                    if (!TextUtils.isEmpty(url)) {
                        // 显示图片
                        Glide.with(getContext())
                                .load(url)
                                .centerCrop()
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(coverImageView);
                    }
                }
                else{
                    // 不展示图片
                    coverImageView.setVisibility(View.GONE);
                }
            }
            else{
                // 展示多张图片, 最多为4张
                postsImagesLayout.setVisibility(View.VISIBLE);
                // Cleared first because the same cell renders many posts; without this, thumbnails
                // from earlier posts would pile up.
                postsImagesLayout.removeAllViews();
                int count = 4;
                // Caps the count at four: six images give four, two give two.
                count = dataSource.getImageAlbumList().size() > count ? count : dataSource.getImageAlbumList().size();
                for (int i = 0; i < count; i++){
                    String url = dataSource.getImageAlbumList().get(i).getSmallImageUrl();
                    // Entries with an empty URL are skipped instead of shown blank, so fewer than
                    // count images may appear.
                    if (TextUtils.isEmpty(url)) {continue;}
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(ImageWidth, ImageWidth);
                    layoutParams.leftMargin = SimpleDensityTools.dpToPx(5);
                    imageView.setLayoutParams(layoutParams);
                    // 显示图片
                    Glide.with(getContext())
                            .load(url)
                            .centerCrop()
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);
                    postsImagesLayout.addView(imageView);
                }
            }
        }
    }

    @Override
    public void bind(Posts dataSource) {
        // A null post is ignored, and any earlier post stays stored.
        if (dataSource == null){
            return;
        }
        // The post is cast to StarPosts, so any other Posts subtype throws ClassCastException
        // here.
        this.dataSource = (StarPosts) dataSource;
        // Before the first pre-draw the width is zero, so the post is only stored and the pre-draw
        // listener renders it later.
        if (ImageWidth > 0) {
            initViews(this.dataSource);
        }
    }

    @Override
    public void unbind() {
        // Clearing the post stops a pending pre-draw from rendering stale data; the views keep
        // their current content.
        this.dataSource = null;
    }

}
