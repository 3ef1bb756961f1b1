/*
 * ListView-style base adapter that keeps a required Context and a model list it uses by reference
 * rather than copying. Count, item and id lookups read that list, and the mutators change it in
 * place and then call notifyDataSetChanged. Subclasses still supply getView.
 */
package cn.belriria.core.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SimpleBaseAdapter<Model> extends BaseAdapter {

    private final Context         context;
    /**
     * Null until set by a constructor or by changeDataSource; while it is null, getCount is 0 and
     * the mutators do nothing.
     */
    private       List<Model>     dataSource;

    public SimpleBaseAdapter(Context context) {
        if (context == null) {
            throw new RuntimeException("入参 context 为空.");
        }
        this.context = context;
    }

    public SimpleBaseAdapter(Context context, List<Model> dataSource) {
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

    public Model getFirstItem() {
        return (dataSource != null && dataSource.size() > 0) ? dataSource.get(0) : null;
    }

    public Model getLastItem() {
        return (dataSource != null && dataSource.size() > 0) ? dataSource.get(dataSource.size() - 1) : null;
    }

    public void changeDataSource(List<Model> newDataSource) {
        this.dataSource = newDataSource;
        notifyDataSetChanged();
    }

    /**
     * Skipped when either list is null or both are the same object, so nothing is redrawn in those
     * cases.
     */
    public void appendDataSourceAtBegin(List<Model> appendDataSource) {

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
    public int getCount() {
        return dataSource == null ? 0 : dataSource.size();
    }

    @Override
    public Model getItem(int position) {
        // Positions outside 0..size-1 give null; for example, -1 or size both return null.
        return position >= 0 && position < dataSource.size() ? dataSource.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids are not stable across inserts or removals.
        return position;
    }

    public void add(int location, Model object) {
        if (dataSource != null) {
            dataSource.add(location, object);
            notifyDataSetChanged();
        }
    }

    /**
     * The contains check means an absent object causes no redraw; only the first equal element is
     * removed.
     */
    public void remove(Model object) {
        if (dataSource != null && dataSource.contains(object)) {
            dataSource.remove(object);
            notifyDataSetChanged();
        }
    }

    protected boolean isFirstCell(int position) {
        return position == 0;
    }

    /**
     * True when position equals count minus one; with 5 rows, that is position 4.
     */
    protected boolean isLastCell(int position) {
        return position + 1 == getCount();
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
