/*
 * Fills each row of a message list from a Message: publisher avatar and nickname, a comment line
 * prefixed by the status value in the main blue colour, a relative publish time, and the post's
 * text and image. getView passes R.layout.cell_message and ViewHolder.class to
 * SimpleBaseAdapterEx, and the row content is set in initViews, reached through the
 * initializeViews override.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.views.SimpleBaseAdapterEx;
import cn.belriria.core.utils.SpannableStringHelperBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.MessageList.Message;
import core_lib.toolutils.ToolsForThisProject;

import java.util.List;

public class MessageListAdapter extends SimpleBaseAdapterEx<Message, MessageListAdapter.ViewHolder> {

    public MessageListAdapter(Context mContext) {
        super(mContext);
    }

    public MessageListAdapter(Context mContext, List<Message> mData) {
        super(mContext, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // R.layout.cell_message is the layout whose views ViewHolder binds, so the two must keep
        // the same ids.
        return super.getView(position, convertView, parent,R.layout.cell_message,ViewHolder.class);
    }

    @Override
    public void initializeViews(ViewHolder viewHolder, Message object, final int position) {
        // All row filling lives in initViews; this override only forwards its arguments.
        initViews(viewHolder,object,position);
    }

    /**
     * Rows are reused, so every view is reset or overwritten here; a view left untouched would
     * still show the previous message's value.
     */
    public void initViews(ViewHolder viewHolder, Message mModel, final int position) {
        //userIcon_imageView
        Glide.clear(viewHolder.userIconImageView);
        // Together with the Glide.clear call above, this cancels any load still pending for the
        // view's previous row and blanks it, so a message without a publisher or avatar URL shows
        // an empty icon rather than another user's.
        viewHolder.userIconImageView.setImageDrawable(null);
        // The publisher may be null; then the avatar stays blank and the nickname falls back to
        // the literal "unknown".
        if(null != mModel.getPublisher()) {
            String userIconUrl = mModel.getPublisher().getUserIconUrl();
            if(!TextUtils.isEmpty(userIconUrl)) {
                // DiskCacheStrategy.ALL keeps both the source and the cropped image on disk, so
                // rows scrolled back into view reload from cache.
                Glide
                        .with(getContext())
                        .load(userIconUrl)
                        .centerCrop()
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.userIconImageView);
            }
        }

        //publisherNickname_textView
        viewHolder.publisherNicknameTextView.setText(null != mModel.getPublisher() ? mModel.getPublisher().getNickname() : "unknown");
        // commentContent_textView
        viewHolder.commentContentTextView.setText(new SpannableStringHelperBuilder()
            .append(getContext().getResources().getColor(R.color.main_color_blue), ""+mModel.getStatus())
            .append(mModel.getCommentContent())
            .build()
        );

        // commentPublishTime_textView
        viewHolder.commentPublishTimeTextView.setText(ToolsForThisProject.formatRelativeTime(mModel.getCommentPublishTime()));
        //posts_content_textView
        viewHolder.postsContentTextView.setText(mModel.getPostsContent());
        //posts_image_imageView
        {
            String mPostsImageUrl = mModel.getPostsImageUrl();
            // With a URL the image is loaded and shown; with a null or empty URL the view goes
            // INVISIBLE, which hides it but keeps its space so the row layout does not shift.
            if(!TextUtils.isEmpty(mPostsImageUrl)) {
                Glide
                        .with(getContext())
                        .load(mPostsImageUrl)
                        .centerCrop()
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.postsImageImageView);
                viewHolder.postsImageImageView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.postsImageImageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    static class ViewHolder {

        //cell_message
        @BindView(R.id.userIcon_imageView)
        ImageView userIconImageView;
        @BindView(R.id.posts_content_textView)
        TextView postsContentTextView;
        @BindView(R.id.posts_image_imageView)
        ImageView postsImageImageView;
        @BindView(R.id.publisherNickname_textView)
        TextView publisherNicknameTextView;
        @BindView(R.id.commentContent_textView)
        TextView commentContentTextView;
        @BindView(R.id.commentPublishTime_textView)
        TextView commentPublishTimeTextView;

        ViewHolder(View view) {
            // Each @BindView id must exist in the given view with a matching type, or bind throws.
            ButterKnife.bind(this, view);
        }
    }
}
