/*
 * Shows one footprint entry as a row with a title, a relative time, a fixed icon and a divider
 * line to the right of the time. The constructor inflates the layout and binds the view fields,
 * and bind depends on that because it writes to every bound view. bind gets its title and time
 * from FootprintCellDataFactory, then measures the row to size the divider, then sets a click
 * listener that opens the footprint through AppLayerTools.
 */
package com.belriria.hzt.controls.footprint_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.SimpleDensityTools;
import cn.belriria.core.views.BaseControl;

import com.belriria.hzt.R;
import com.tools.AppLayerTools;

import core_lib.domainbean_model.FootPrintList.CellOfFootPrint;
import core_lib.domainbean_model.FootPrintList.FootPrint;
import core_lib.toolutils.ToolsForThisProject;

public class FootPrintCell extends BaseControl<FootPrint> {
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.title_textView)
    TextView titleTextView;
    @BindView(R.id.icon_imageView)
    ImageView iconImageView;
    @BindView(R.id.time_textView)
    TextView timeTextView;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.line_right)
    View lineRight;

    /**
     * Kept so the click listener can pass the same Context on to AppLayerTools.footprintJump.
     */
    private Context context;

    public FootPrintCell(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating must come first, because ButterKnife.bind looks up the child views that this
        // call adds.
        LayoutInflater.from(context).inflate(R.layout.cell_footprint, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final FootPrint footPrint) {
        CellOfFootPrint cellModel = FootprintCellDataFactory.createCellModel(footPrint);
        titleTextView.setText(cellModel.getTitle());
        // The two flags are passed unchanged to ToolsForThisProject.formatRelativeTimeAppendYear,
        // whose shown call is the only hint of what they do.
        timeTextView.setText(ToolsForThisProject.formatRelativeTimeAppendYear(cellModel.getTime(), false, true));
        iconImageView.setImageResource(R.mipmap.icon_footprint);

        /**
         * 计算时间text view的宽度, 用于设置分割线的宽度
         */
        rootLayout.measure(0, 0);
        int w = rootLayout.getMeasuredWidth();
        timeTextView.measure(0, 0);
        int timeW = timeTextView.getMeasuredWidth();
        int iconAndDotW = SimpleDensityTools.dpToPx(28.0f);
        // For example, if the root measures 300px, the time text 80px and 28dp is 56px at density
        // 2, the line gets 300 - 56 - 80 = 164px.
        int lineW = w - iconAndDotW - timeW;
        // A result at or below 6dp, including a negative one, goes to the else branch and the line
        // is held at 6dp.
        if (lineW > SimpleDensityTools.dpToPx(6.0f)) {
            ViewGroup.LayoutParams param11 = lineRight.getLayoutParams();
            param11.width = lineW;
            lineRight.setLayoutParams(param11);
        } else {
            ViewGroup.LayoutParams param11 = lineRight.getLayoutParams();
            param11.width = SimpleDensityTools.dpToPx(6.0f);
            lineRight.setLayoutParams(param11);
        }

        // Each bind replaces the previous listener, so a cell that is bound again opens the
        // footprint it was bound to last.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that FastDoubleClickTestTools reports as a fast double click are dropped,
                // so one quick double tap opens the target only once.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                AppLayerTools.footprintJump(context, footPrint);
            }
        });
    }

    @Override
    public void unbind() {

    }

}
