/*
 * Adapts NewPosts to a ListView-style list whose rows are BaseControl cells from PostsCellFactory.
 * The factory supplies both the view type per item and the type count. getView either creates a
 * cell for the row's type or reuses the recycled view, and then binds the item to it.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.belriria.core.views.BaseControl;
import cn.belriria.core.views.SimpleBaseAdapter;

import com.belriria.hzt.controls.new_posts_list_cell.PostsCellFactory;

import core_lib.domainbean_model.NewPostsList.NewPosts;

import java.util.List;

public class NewPostsListAdapterForXListView extends SimpleBaseAdapter<NewPosts> {

    private final NewPostsListCellStyle cellStyle;

    public NewPostsListAdapterForXListView(Context context, NewPostsListCellStyle cellStyle) {
        super(context);
        this.cellStyle = cellStyle;
    }

    public NewPostsListAdapterForXListView(Context context, List<NewPosts> data, NewPostsListCellStyle cellStyle) {
        super(context, data);
        this.cellStyle = cellStyle;
    }

    @Override
    public int getItemViewType(int position) {
        return PostsCellFactory.getItemViewType(getItem(position), cellStyle);
    }

    /**
     * Must cover every value getItemViewType can return, because ListView keeps its recycled views
     * in separate pools by type.
     */
    @Override
    public int getViewTypeCount() {
        return PostsCellFactory.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        BaseControl cell;
        // A new cell is built only when nothing is recycled. A recycled view comes from this same
        // method with the same type, so the cast to BaseControl holds.
        if (convertView == null) {
            cell = PostsCellFactory.createCellForListView(getContext(),
                    getItemViewType(position), cellStyle);
            view = cell;
        } else {
            view = convertView;
            cell = (BaseControl) convertView;
        }

        // Runs for new and reused cells alike, so a recycled row shows the current item.
        cell.bind(getItem(position));
        return view;
    }
}
