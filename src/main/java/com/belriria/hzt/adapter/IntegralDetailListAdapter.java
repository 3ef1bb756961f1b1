/*
 * Shows a list of integral changes, one row per IntegralDetail. getView passes the row layout and
 * ViewHolder class to the base adapter. initializeViews writes the event text, the formatted time
 * and the signed integral value into the holder, with gains and losses in different colours.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.views.SimpleBaseAdapterEx;

import com.belriria.hzt.R;

import core_lib.domainbean_model.IntegralDetailList.IntegralDetail;

import java.util.List;

/**
 * 积分详情列表adpater
 */

public class IntegralDetailListAdapter
        extends SimpleBaseAdapterEx<IntegralDetail, IntegralDetailListAdapter.ViewHolder> {

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public IntegralDetailListAdapter(Context context) {
        super(context);
    }

    /**
     * 构造器
     *
     * @param context 上下文
     * @param list    展示的list数据源
     */
    public IntegralDetailListAdapter(Context context, List<IntegralDetail> list) {
        super(context, list);
    }

    @Override
    public void initializeViews(ViewHolder holder, IntegralDetail model, int position) {
        holder.eventTexView.setText(model.getEvent());    // 操作事件
        // The pattern gives the date and the time separated by two spaces, with hours on a 24-hour
        // clock.
        holder.timeTextView.setText(DateFormat.format("yyyy-MM-dd  HH:mm:ss", model.getTime()));  // 操作时间

        // Only values above zero get the plus sign and the add colour.
        if (model.getIntegral() > 0) {
            holder.integralTextView.setText("+" + model.getIntegral()); // 积分变化值（加分）
            holder.integralTextView
                    .setTextColor(getContext().getResources().getColor(R.color.integral_detals_add_text_color));
        } else {
            // Zero and negative values land here: -15 shows as -15 and 0 shows as -0, both in the
            // subtract colour.
            holder.integralTextView.setText("-" + Math.abs(model.getIntegral())); //(负分)
            holder.integralTextView
                    .setTextColor(getContext().getResources().getColor(R.color.integral_detals_subtract_text_color));
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent,
                R.layout.cell_integral_details, ViewHolder.class);
    }

    /**
     * 为 cell_integral_details.xml所对应的View控件设置一个缓存类
     */
    static class ViewHolder {

        /**
         * Fields stay non-private because the binding class assigns them directly.
         */
        @BindView(R.id.time_textView)     TextView timeTextView;    // 积分变化的时间
        @BindView(R.id.event_textView)    TextView eventTexView;    // 积分变化的事件
        @BindView(R.id.integral_textView) TextView integralTextView;// 积分的变化

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
