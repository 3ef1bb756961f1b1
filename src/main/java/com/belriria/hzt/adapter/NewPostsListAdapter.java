/*
 * Shows new posts in a list where each post can use a different cell layout, with PostsCellFactory
 * deciding both the view type and the cell to build. ListView hands back a recycled view only for
 * the same type, so a reused convertView already has the right cell class and only needs rebinding
 * to the new post.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.belriria.core.views.SimpleBaseAdapter;

import com.belriria.hzt.controls.new_posts_list_cell.PostsCellFactory;
import cn.belriria.core.views.BaseControl;

import core_lib.domainbean_model.NewPostsList.NewPosts;

import java.util.List;

public class NewPostsListAdapter extends SimpleBaseAdapter<NewPosts> {


    public NewPostsListAdapter(Context mContext) {
        super(mContext);
    }

    public NewPostsListAdapter(Context mContext, List<NewPosts> mData) {
        super(mContext, mData);
    }


    @Override
    public int getItemViewType(int position) {
        return PostsCellFactory.getItemViewType(getItem(position));
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, since ListView requires types in the
        // range 0 to count minus one.
        return PostsCellFactory.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = PostsCellFactory.createCellWithModel(getContext(), getItem(position));
        }
        ((BaseControl<NewPosts>) convertView).bind(getItem(position));
        return convertView;
    }

}
