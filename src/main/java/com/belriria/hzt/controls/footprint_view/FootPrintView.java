/*
 * Shows up to ten of a homepage response's latest footprints as FootPrintCell rows inside
 * footPrintLayout. Each call to bind clears the old rows first, so binding again replaces the rows
 * instead of adding to them. Each row is a new cell that is bound to its footprint before it is
 * added. Every row except the last is given new layout params that carry a 5dp right margin.
 */
package com.belriria.hzt.controls.footprint_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.utils.SimpleDensityTools;
import cn.belriria.core.views.BaseControl;

import com.belriria.hzt.R;

import core_lib.domainbean_model.FootPrintList.FootPrint;
import core_lib.domainbean_model.Homepage.HomepageNetRespondBean;

import java.util.ArrayList;
import java.util.List;

public class FootPrintView extends BaseControl<HomepageNetRespondBean> {
    @BindView(R.id.footPrint_layout)
    LinearLayout footPrintLayout;

    private Context context;

    public FootPrintView(Context context) {
        this(context, null);
    }

    public FootPrintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.control_footprint_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(HomepageNetRespondBean homepageNetRespondBean) {
        // Clearing comes before the empty check, so an empty list leaves no rows from an earlier
        // bind.
        footPrintLayout.removeAllViews();
        List<FootPrint> starLatestFootprint = homepageNetRespondBean.getStarLatestFootprint();
        if (homepageNetRespondBean.getStarLatestFootprint().size() == 0) {
            return;
        }
        List<FootPrint> newFootPrintList = new ArrayList<>();
        // For example, 15 footprints give the first 10, and 4 footprints give all 4. subList is
        // only a view, so its items are copied into a new list.
        int max = 10;

        if (starLatestFootprint.size() > max) {
            newFootPrintList.addAll(starLatestFootprint.subList(0, max));
        } else {
            newFootPrintList.addAll(starLatestFootprint);
        }

        for (int i = 0; i < newFootPrintList.size(); i++) {
            // A new cell is made for each row, and rows are never reused.
            FootPrintCell footPrintCell = new FootPrintCell(context);
            footPrintCell.bind(newFootPrintList.get(i));
            footPrintLayout.addView(footPrintCell);
            // The last row keeps the layout params that addView gave it and gets no right margin.
            if (i + 1 == newFootPrintList.size()) {
                continue;
            }
            // These params replace the ones addView set, with full width, content height and a 5dp
            // right margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                    .WRAP_CONTENT);
            layoutParams.rightMargin = SimpleDensityTools.dpToPx(5.0f);
            footPrintCell.setLayoutParams(layoutParams);

        }

    }

    @Override
    public void unbind() {

    }


}
