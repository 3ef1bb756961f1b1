/*
 * Adds the ViewHolder pattern on top of SimpleBaseAdapter. A subclass's getView delegates to the
 * five-argument helper, which inflates a cell and builds its holder only when no recycled view is
 * available, stores the holder as the view's tag, and then passes holder, item and position to
 * initializeViews.
 */
package cn.belriria.core.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.belriria.core.utils.DebugLog;

import java.lang.reflect.Constructor;
import java.util.List;

public abstract class SimpleBaseAdapterEx<
        Model,// model类型
        ViewHolder> extends SimpleBaseAdapter<Model> {

    public SimpleBaseAdapterEx(Context context) {
        super(context);
    }

    public SimpleBaseAdapterEx(Context context, List<Model> dataSource) {
        super(context, dataSource);
    }

    /**
     * 子类在getView()方法中调用该方法.<p/>
     * 实现多列的ListView内容填充.
     */
    protected View getView(int position, View convertView, ViewGroup parent, int cellLayoutResId, Class<?> viewHolderClass) {
        ViewHolder viewHolder;
        Constructor<?> constructor = null;

        // Recycled views already carry their holder in the tag, so inflation and reflection happen
        // only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(cellLayoutResId, parent, false);

            try {
                // The holder class must declare a constructor taking a View, though it may be
                // private.
                constructor = viewHolderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                viewHolder = (ViewHolder) constructor.newInstance(convertView);
                convertView.setTag(viewHolder);
            } catch (Exception e) {
                DebugLog.e("SimpleBaseAdapter", e.getLocalizedMessage());
            }
        }

        // If holder construction failed, the tag is null and initializeViews receives a null
        // holder.
        initializeViews((ViewHolder) convertView.getTag(), getItem(position), position);

        return convertView;
    }

    /**
     * 子类实现的方法（和BaseAdapter的getView()放在一起就可以了.
     */
    public abstract void initializeViews(ViewHolder holder, Model object, int position);

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
