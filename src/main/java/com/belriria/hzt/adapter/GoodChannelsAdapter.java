/*
 * Feeds a RecyclerView with PostsChannel items, showing each one in a GoodChannelsCell. Every view
 * type gets the same cell kind, and each bind simply passes the item at that position to the
 * holder.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.belriria.controls.recycler_view.SimpleRecyclerViewAdapter;
import cn.belriria.core.views.SimpleViewHolder;

import com.belriria.hzt.controls.GoodChannelsCell;

import core_lib.domainbean_model.NewPostsList.PostsChannel;

import java.util.List;

public class GoodChannelsAdapter extends SimpleRecyclerViewAdapter<PostsChannel, SimpleViewHolder> {

    public GoodChannelsAdapter(Context context) {
        super(context);
    }

    public GoodChannelsAdapter(Context context, List<PostsChannel> dataList) {
        super(context, dataList);
    }

    /**
     * viewType is ignored. Each holder wraps a new GoodChannelsCell built with the adapter's
     * context.
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder<PostsChannel>(new GoodChannelsCell(getContext()));
    }

    /**
     * Rendering is left entirely to the holder's bind, which receives the item at this position.
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
