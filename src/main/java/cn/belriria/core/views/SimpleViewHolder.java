/*
 * Wraps a BaseControl so that a recycled row binds through one call.
 */
package cn.belriria.core.views;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView holder whose itemView is a BaseControl; bind passes the model on to it.
 */
public class SimpleViewHolder<DataModel> extends RecyclerView.ViewHolder {

    public SimpleViewHolder(BaseControl<DataModel> itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public void bind(DataModel data) {
        ((BaseControl<DataModel>) itemView).bind(data);
    }
}
