/*
 * Wraps one sub-cell per footprint type, all created up front and kept in a map so that switching
 * types reuses views. Each bind swaps in the sub-cell for the item's type and fills it with the
 * item's data. Clicks on any sub-cell are reported again with this wrapper as the view.
 */
package com.belriria.hzt.controls.footprint_cell;

import android.content.Context;
import android.view.View;

import core_lib.domainbean_model.FootPrintList.FootPrint;
import core_lib.global_data_cache.GlobalConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * 足迹封装Cell
 */

public class FootprintCell extends FootprintSubCellBase<FootPrint> {

    /** 缓存, 避免每次切换的时候重新创建View, 降低GC次数 */
    private Map<GlobalConstant.FootprintType, FootprintSubCellBase> cellsCache = new HashMap<>();

    /** 内部View */
    private FootprintSubCellBase cell;

    public FootprintCell(Context context) {
        super(context);
        // 初始化一下内部的Cell
        for (GlobalConstant.FootprintType t:GlobalConstant.FootprintType.values()){
            FootprintSubCellBase c = FootprintCellFactory.createCell(context, t);
            // The outer listener field is read at click time, so a listener set after construction
            // still gets the event.
            c.setOnCellClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCellClickListener != null){
                        onCellClickListener.onClick(FootprintCell.this);
                    }
                }
            });
            cellsCache.put(t, c);
        }
    }

    @Override
    public void bind(FootPrint dataSource) {
        // The previous sub-cell is released and detached before the cached one for the new type is
        // attached, so only one child is ever shown.
        unbind();
        this.removeView(cell);
        cell = cellsCache.get(dataSource.getType());
        cell.bind(dataSource.getData());
        this.addView(cell);
    }

    @Override
    public void unbind() {
        if (cell != null){
            cell.unbind();
        }
    }
}
