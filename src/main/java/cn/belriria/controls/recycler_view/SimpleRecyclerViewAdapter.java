/*
 * Generic base for RecyclerView adapters that holds a required Context and a mutable model list.
 * Subclasses build holders through the reflective onCreateViewHolder helper. The list is used by
 * reference, so the data-changing methods edit it in place and then call notifyDataSetChanged to
 * redraw every item.
 */
package cn.belriria.controls.recycler_view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.belriria.core.utils.DebugLog;

import java.lang.reflect.Constructor;
import java.util.List;

public abstract class SimpleRecyclerViewAdapter<
        Model,// model类型
        ViewHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<ViewHolder> {

    private final Context         context;
    /**
     * May stay null when the single-argument constructor is used; getItemCount then reports 0 and
     * the add/remove/append methods do nothing.
     */
    private       List<Model>     dataSource;

    public SimpleRecyclerViewAdapter(Context context) {
        if (context == null) {
            throw new RuntimeException("入参 context 为空.");
        }
        this.context = context;
    }

    public SimpleRecyclerViewAdapter(Context context, List<Model> dataSource) {
        if (context == null) {
            throw new RuntimeException("入参 context 为空.");
        }
        this.context = context;
        this.dataSource = dataSource;
    }

    public Context getContext() {
        return context;
    }

    public List<Model> getDataSource() {
        return dataSource;
    }

    /**
     * Out-of-range positions give null rather than an exception; for example, position 3 in a
     * 3-item list returns null.
     */
    public Model getItem(int position) {
        return position >= 0 && position < dataSource.size() ? dataSource.get(position) : null;
    }

    public Model getFirstItem() {
        return (dataSource != null && dataSource.size() > 0) ? dataSource.get(0) : null;
    }

    public Model getLastItem() {
        return (dataSource != null && dataSource.size() > 0) ? dataSource.get(dataSource.size() - 1) : null;
    }

    protected boolean isFirstCell(int position) {
        return position == 0;
    }

    /**
     * Compares against the current count: with 3 items, position 2 gives 2 + 1 == 3, so it is
     * true.
     */
    protected boolean isLastCell(int position) {
        return position + 1 == getItemCount();
    }

    /**
     * Stores the caller's list itself without copying, so later add, remove and append calls
     * change that same list.
     */
    public void changeDataSource(List<Model> newDataSource) {
        this.dataSource = newDataSource;
        notifyDataSetChanged();
    }

    public void appendDataSourceAtBegin(List<Model> appendDataSource) {

        // Does nothing when either list is null or both are the same object; otherwise the new
        // items are inserted ahead of the existing ones.
        if (appendDataSource != null && dataSource != null && appendDataSource != dataSource) {
            dataSource.addAll(0, appendDataSource);
            notifyDataSetChanged();
        }
    }

    public void appendDataSourceAtEnd(List<Model> appendDataSource) {

        if (appendDataSource != null && dataSource != null && appendDataSource != dataSource) {
            dataSource.addAll(appendDataSource);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    /**
     * An index outside 0..size makes List.add throw IndexOutOfBoundsException.
     */
    public void add(int location, Model object) {
        if (dataSource != null) {
            dataSource.add(location, object);
            notifyDataSetChanged();
        }
    }

    public void remove(Model object) {
        if (dataSource != null && dataSource.contains(object)) {
            // List.remove(Object) removes only the first element equal to the given object.
            dataSource.remove(object);
            notifyDataSetChanged();
        }
    }

    /**
     * Subclasses call this from their own onCreateViewHolder. The holder class needs a constructor
     * that takes the inflated cell View, and it may be private because setAccessible is used. Any
     * failure is logged and null is returned.
     */
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int cellLayoutResId, Class<?> viewHolderClass) {
        Constructor<?> constructor = null;
        RecyclerView.ViewHolder viewHolder = null;

        try {
            constructor = viewHolderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            viewHolder = (RecyclerView.ViewHolder) constructor.newInstance(
                    LayoutInflater.from(getContext()).inflate(cellLayoutResId, parent, false)
            );
        } catch (Exception e) {
            DebugLog.e("SimpleRecyclerViewAdapter", e.getLocalizedMessage());
        }

        return (ViewHolder) viewHolder;
    }
}
