/*
 * Lists footprints with one FootprintCell per row, and passes a tap on a cell to an optional
 * listener together with that row's FootPrint.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.belriria.core.views.SimpleBaseAdapter;

import com.belriria.hzt.controls.footprint_cell.FootprintCell;

import core_lib.domainbean_model.FootPrintList.FootPrint;

import java.util.List;

/**
 * 足迹列表adapter: 每一行是一个 FootprintCell.
 */
public class FootprintAdapter extends SimpleBaseAdapter<FootPrint> {

    private OnItemClickListener onItemClickListener;

    public FootprintAdapter(Context context, List<FootPrint> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are cast back to FootprintCell, so any convertView that reaches this
        // method must be a cell this adapter created.
        FootprintCell cell = convertView == null ? new FootprintCell(getContext()) : (FootprintCell) convertView;
        final FootPrint footPrint = getItem(position);
        cell.bind(footPrint);
        // A new click listener is set on every bind, so a recycled cell reports the footprint it
        // shows now, not the one it first held.
        cell.setOnCellClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the rows were built still
                // takes effect; with none set, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(footPrint);
                }
            }
        });
        return cell;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(FootPrint footPrint);
    }
}
