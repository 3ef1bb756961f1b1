/*
 * Shows one online-kind footprint entry as a card. The constructor inflates the card layout into
 * the cell, binds its views and forwards card clicks to the inherited listener. bind then fills in
 * the title and a relative time from the entry.
 */
package com.belriria.hzt.controls.footprint_cell.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.hzt.R;
import com.belriria.hzt.controls.footprint_cell.FootprintSubCellBase;

import core_lib.domainbean_model.FootPrintList.OnlineOfFootPrint;
import core_lib.toolutils.ToolsForThisProject;

public class OnlineForFootprintCell extends FootprintSubCellBase<OnlineOfFootPrint> {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.label_layout)
    LinearLayout labelLayout;
    @BindView(R.id.time_textView)
    TextView timeTextView;
    @BindView(R.id.title_textView)
    TextView titleTextView;
    @BindView(R.id.cell_layout)
    RelativeLayout cellLayout;

    public OnlineForFootprintCell(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_footprint_online, this);
        // Must follow the inflate call, because the bound views exist only once the layout has
        // been added to this cell.
        ButterKnife.bind(this);

        cellLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set or replaced after
                // construction. With none set, clicks do nothing.
                if (onCellClickListener != null) {
                    onCellClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void bind(OnlineOfFootPrint onlineOfFootPrint) {
        // A null entry leaves the texts from the previous bind in place.
        if (onlineOfFootPrint == null) {
            return;
        }

        titleTextView.setText(onlineOfFootPrint.getTitle());
        timeTextView.setText(ToolsForThisProject.formatRelativeTime(onlineOfFootPrint.getTime()));
    }

    /**
     * The cell caches no entry, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
