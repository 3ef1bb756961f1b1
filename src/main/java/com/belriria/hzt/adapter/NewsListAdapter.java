/*
 * Fills news list cells from Posts items, each of which must be a NewsPosts. getView hands the
 * cell layout to SimpleBaseAdapterEx. initializeViews casts the item and passes it to initViews.
 * initViews colours the title by read state, builds a source line with a shortened source, the
 * comment count and a relative time, loads the cover through initImageView, and on the last row
 * swaps the divider for a shadow.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.views.SimpleBaseAdapterEx;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.posts_type.NewsPosts;
import core_lib.toolutils.ToolsForThisProject;

import java.util.List;

public class NewsListAdapter extends SimpleBaseAdapterEx<Posts, NewsListAdapter.ViewHolder> {
    public NewsListAdapter(Context context) {
        super(context);
    }

    public NewsListAdapter(Context context, List<Posts> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent, R.layout.cell_newslist,
                ViewHolder.class);
    }

    @Override
    public void initializeViews(ViewHolder holder, Posts object, int position) {
        // An item that is not a NewsPosts throws ClassCastException here.
        initViews(holder, (NewsPosts) object, position);
    }

    // init misc views
    public void initViews(ViewHolder holder, NewsPosts object, int position) {
        // 已读？
        if (object.isRead()) {
            // Read items get the subtitle colour and unread items the main title colour; both
            // branches set a colour because cells are reused.
            holder.titleTextView.setTextColor(getContext().getResources().getColor(R.color
                    .detail_subtitle_text_color));

        } else {
            holder.titleTextView.setTextColor(getContext().getResources().getColor(R.color
                    .detail_maintitle_text_color));
        }

        // 标题
        holder.titleTextView.setText(object.getTitle());

        // 来源
        String source = object.getSource();
        // Sources longer than six characters keep their first five characters plus "...". A
        // 7-character "ABCDEFG" becomes "ABCDE...", while a 6-character source stays whole. A null
        // source is left as is, and the concatenation below turns it into the text null.
        if (!TextUtils.isEmpty(source) && source.length() > 6) {
            source = source.substring(0, 5) + "...";
        }

        // The text is the source, two spaces, the count followed by 评论, two spaces, then the
        // relative time. For "ABCDE..." with 12 comments this starts "ABCDE...  12评论  ".
        holder.sourceTextView.setText(source + "  " + object.getCommentNum() + "评论  "
                + ToolsForThisProject.formatRelativeTimeForNewsList(object.getTime()));
        // 图片
        initImageView(holder, object);

        // 分割线
        if (isLastCell(position)) {
            // The shadow appears only on the last row.
            holder.lastCellShadow.setVisibility(View.VISIBLE);
        } else {
            holder.lastCellShadow.setVisibility(View.GONE);
        }
        // On the last row the normal divider is INVISIBLE rather than GONE, so it still takes its
        // space in the layout.
        holder.dividerNormal.setVisibility((!isLastCell(position)) ? View.VISIBLE : View.INVISIBLE);
    }

    private void initImageView(ViewHolder holder, NewsPosts object) {
        // TextUtils.isEmpty is true for both null and "", so either value hides the image.
        if (TextUtils.isEmpty(object.getCoverImageUrl())) {
            holder.imageImageView.setVisibility(View.GONE);
        } else {
            holder.imageImageView.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(object.getCoverImageUrl())
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.color.default_images)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageImageView);
        }
    }

    static class ViewHolder {
        @BindView(R.id.last_cell_shadow) RelativeLayout lastCellShadow;
        @BindView(R.id.divider_normal) View dividerNormal;
        @BindView(R.id.image_imageView) ImageView imageImageView;
        @BindView(R.id.title_textView) TextView titleTextView;
        @BindView(R.id.source_textView) TextView sourceTextView;

        /**
         * ButterKnife fills the fields through NewsListAdapter$ViewHolder_ViewBinding, which
         * throws if the layout lacks a required id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
