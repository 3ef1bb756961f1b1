package com.belriria.hzt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belriria.hzt.R;

public class MessageListAdapter$ViewHolder$$ViewBinder<T extends MessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /* Called to find views and bind them to fields in your ViewHolder */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        // findRequiredView throws if the id is absent. castView throws if the view is not the
        // field's type. The quoted field name is used in the error message.
        view = (View) finder.findRequiredView(source, R.id.userIcon_imageView, "field 'userIconImageView'");
        target.userIconImageView = (ImageView) finder.castView(view, R.id.userIcon_imageView, "field 'userIconImageView'");

        view = (View) finder.findRequiredView(source, R.id.posts_content_textView, "field 'postsContentTextView'");
        target.postsContentTextView = (TextView) finder.castView(view, R.id.posts_content_textView, "field 'postsContentTextView'");

        view = (View) finder.findRequiredView(source, R.id.posts_image_imageView, "field 'postsImageImageView'");
        target.postsImageImageView = (ImageView) finder.castView(view, R.id.posts_image_imageView, "field 'postsImageImageView'");

        view = (View) finder.findRequiredView(source, R.id.publisherNickname_textView, "field 'publisherNicknameTextView'");
        target.publisherNicknameTextView = (TextView) finder.castView(view, R.id.publisherNickname_textView, "field 'publisherNicknameTextView'");

        view = (View) finder.findRequiredView(source, R.id.commentContent_textView, "field 'commentContentTextView'");
        target.commentContentTextView = (TextView) finder.castView(view, R.id.commentContent_textView, "field 'commentContentTextView'");

        view = (View) finder.findRequiredView(source, R.id.commentPublishTime_textView, "field 'commentPublishTimeTextView'");
        target.commentPublishTimeTextView = (TextView) finder.castView(view, R.id.commentPublishTime_textView, "field 'commentPublishTimeTextView'");
    }

    /* Called when a view is destroyed */
    @Override
    public void unbind(T target) {
        // Nulls every field so the holder stops referencing the row's views. Using the holder
        // after this fails.
        target.userIconImageView = null;
        target.postsContentTextView = null;
        target.postsImageImageView = null;
        target.publisherNicknameTextView = null;
        target.commentContentTextView = null;
        target.commentPublishTimeTextView = null;
    }
}
