/*
 * Adapts a list of NewPosts to a RecyclerView. PostsCellFactory picks each item's view type from
 * the item and the cell style, then builds the matching cell in onCreateViewHolder. The
 * SimpleViewHolder binds the item to that cell. A click on an item passes that item to the
 * optional listener.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.belriria.controls.recycler_view.SimpleRecyclerViewAdapter;
import cn.belriria.core.views.SimpleViewHolder;

import com.belriria.hzt.controls.new_posts_list_cell.PostsCellFactory;

import core_lib.domainbean_model.NewPostsList.NewPosts;

import java.util.List;

public class NewPostsListAdapterForRecyclerView extends SimpleRecyclerViewAdapter<NewPosts,
        SimpleViewHolder> {

    /**
     * Given to the factory both when choosing a view type and when creating a cell, so the two
     * decisions use the same style.
     */
    private final NewPostsListCellStyle cellStyle;

    private OnItemClickListener onItemClickListener;

    public NewPostsListAdapterForRecyclerView(Context context, NewPostsListCellStyle cellStyle) {
        super(context);
        this.cellStyle = cellStyle;
    }

    public NewPostsListAdapterForRecyclerView(Context context, List<NewPosts> dataSource,
                                              NewPostsListCellStyle cellStyle) {
        super(context, dataSource);
        this.cellStyle = cellStyle;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder vh = new SimpleViewHolder(PostsCellFactory.createCellForRecyclerView
                (getContext(), viewType, cellStyle));
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // The holder's type was picked from this same item in getItemViewType, so the cell matches
        // the item.
        holder.bind(getItem(position));

        // A new listener is set on every bind and replaces the one left on a reused itemView. The
        // adapter's listener is read at click time, so setting it later still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Clicks are ignored until a listener is set.
                    onItemClickListener.onItemClick(getItem(position));
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView hands this value to onCreateViewHolder as viewType.
        return PostsCellFactory.getItemViewType(getDataSource().get(position), cellStyle);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The adapter stores this as a raw type, so onItemClick receives the NewPosts item as Model.
     */
    public interface OnItemClickListener<Model> {
        void onItemClick(Model model);
    }
}
