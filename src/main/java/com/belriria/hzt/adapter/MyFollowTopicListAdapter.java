/*
 * Builds one row per followed topic. getView passes the row layout and the holder class to the
 * base adapter, which calls initializeViews to fill the holder with the topic's icon, name and
 * introduction.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belriria.core.views.SimpleBaseAdapterEx;

import com.belriria.hzt.R;
import com.bumptech.glide.Glide;

import core_lib.domainbean_model.TopicDetail.Topic;

import java.util.List;

/**
 * 我关注的话题: one row per topic with its icon, name and introduction.
 */
public class MyFollowTopicListAdapter extends SimpleBaseAdapterEx<Topic, MyFollowTopicListAdapter.ViewHolder> {

    public MyFollowTopicListAdapter(Context context, List<Topic> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.class is passed so the base adapter can create the holder through its
        // constructor that takes the row View.
        return super.getView(position, convertView, parent, R.layout.cell_my_follow_topic, ViewHolder.class);
    }

    @Override
    public void initializeViews(ViewHolder holder, Topic topic, int position) {
        // The divider colour fills the icon until Glide loads it; loading into the holder's view
        // also replaces an earlier request on a recycled row.
        Glide.with(getContext()).load(topic.getIconUrl()).placeholder(R.color.usercenter_divider_color).centerCrop().into(holder.iconImageView);
        holder.nameTextView.setText(topic.getName());
        holder.introTextView.setText(topic.getIntro());
    }

    static class ViewHolder {
        final ImageView iconImageView;
        final TextView nameTextView;
        final TextView introTextView;

        /**
         * Each view is looked up once per inflated row, so later binds of a recycled row skip
         * findViewById.
         */
        ViewHolder(View view) {
            iconImageView = (ImageView) view.findViewById(R.id.icon_imageView);
            nameTextView = (TextView) view.findViewById(R.id.name_textView);
            introTextView = (TextView) view.findViewById(R.id.intro_textView);
        }
    }
}
