package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.SimpleDensityTools;

import com.belriria.hzt.controls.TitleBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import core_lib.domainbean_model.PostsList.Album;
import core_lib.domainbean_model.PostsList.posts_type.ImagesPosts;

/**
 * 帖子详情 (旧帖子模型): 图集的标题, 来源和时间, 简介和图片.
 */
public class PostsDetailsActivity extends AppCompatActivity {

    private static final String EXTRA_POSTS = "posts";

    public static Intent newActivityIntentWithPostsModel(Context context, ImagesPosts imagesPosts) throws SimpleIllegalArgumentException {
        if (imagesPosts == null) {
            throw new SimpleIllegalArgumentException("入参 imagesPosts 为空.");
        }
        Intent intent = new Intent(context, PostsDetailsActivity.class);
        intent.putExtra(EXTRA_POSTS, imagesPosts);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posts_details);
        ImagesPosts posts = (ImagesPosts) getIntent().getSerializableExtra(EXTRA_POSTS);

        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle(posts.getTitle());
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.source_textView)).setText(posts.getSource() + DateFormat.format(" MM-dd HH:mm", posts.getTime().getTime()));
        ((TextView) findViewById(R.id.intro_textView)).setText(posts.getContent());

        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        for (Album album : posts.getImageAlbumList()) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = SimpleDensityTools.dpToPx(8);
            contentLayout.addView(imageView, params);
            Glide.with(this).load(album.getMediumImageUrl()).placeholder(R.color.default_images)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }
}
