/*
 * Inflates a sign-in calendar layout and, on each bind, fills it from a response bean. It writes
 * the year and month of the bean's "today" timestamp and a styled line with the month's continuous
 * sign-in count. It then rebuilds a grid of 35 day cells. Cell i shows day i+1 while i is below
 * the size of the sign-in list. Today's cell gets a visible frame and bold white text. Other days
 * are gray when signed in and black otherwise. Both constructors call initView, so the bound
 * fields exist before bind runs.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.utils.SpannableStringHelperBuilder;

import com.belriria.hzt.R;
import cn.belriria.core.views.BaseControl;

import core_lib.domainbean_model.SigninCalendar.SigninCalendarNetRespondBean;

import java.util.Calendar;

public class SigninCalendarView extends
        BaseControl<SigninCalendarNetRespondBean> {

    @BindView(R.id.current_date_textView)
    TextView currentDateTextView;

    @BindView(R.id.continuous_signin_days_of_month_textView)
    TextView continuousSigninDaysOfMonthTextView;

    @BindView(R.id.signin_calendar_gridView)
    GridLayout signinCalendarGridView;

    public SigninCalendarView(Context context) {
        super(context);
        initView();
    }

    public SigninCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.controls_signin_calendar, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Left empty: bind registers no listeners and holds nothing that needs releasing here.
     */
    @Override
    public void unbind() {

    }

    @Override
    public void bind(SigninCalendarNetRespondBean signinCalendarNetRespondBean) {

        // 显示当前年份和月份
        currentDateTextView.setText(DateFormat.format("yyyy 年 MM 月",
                signinCalendarNetRespondBean.getToday()));

        // The second append passes the calendar color together with the count plus a trailing
        // space, between plain "本月连续签到 " and "天"; a count of 5 gives "本月连续签到 5 天".
        continuousSigninDaysOfMonthTextView.setText(new
                SpannableStringHelperBuilder().append("本月连续签到 ")
                .append(ContextCompat.getColor
                        (getContext(), R
                                .color.signin_calendar_color),
                        signinCalendarNetRespondBean
                        .getContinuousSigninDaysOfMonth
                        ()
                                + " ").append
                        ("天").build());


        // Day of month of getToday() in the device's default time zone; it is compared below with
        // the 1-based day shown in each cell.
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(signinCalendarNetRespondBean.getToday());
        int todayOfMonth = today.get(Calendar.DAY_OF_MONTH);
        // Clearing first makes repeated bind calls replace the 35 cells instead of appending
        // another 35.
        signinCalendarGridView.removeAllViews();
        // The cell count is fixed: list entries past index 34 are never drawn, and cell 0 is
        // always day 1, with no offset for the weekday the month starts on.
        for (int i = 0; i < 35; i++) {
            View cell = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.cell_calendar, signinCalendarGridView, false);
            signinCalendarGridView.addView(cell);

            View focus_frame_view = cell.findViewById(R.id.focus_frame_view);
            TextView day_of_month_textView = (TextView) cell
                    .findViewById(R.id
                            .day_of_month_textView);

            // Each freshly inflated cell starts with the frame hidden and empty text, so only the
            // branches below decide what shows.
            focus_frame_view.setVisibility(View.GONE);
            day_of_month_textView.setText("");
            // The list size sets the month length; with 30 entries, cells 0–29 show 1–30 and cells
            // 30–34 take the else branch.
            if (i < signinCalendarNetRespondBean.getSigninCalendar().size()) {
                day_of_month_textView.setText((i + 1) + "");
                // Today's styling takes precedence, so its sign-in flag is never read and its text
                // is white whether or not it was signed.
                if ((i + 1) == todayOfMonth) {
                    focus_frame_view.setVisibility(View.VISIBLE);
                    day_of_month_textView.setTextColor(ContextCompat.getColor
                            (getContext(), android.R.color.white));
                    day_of_month_textView.setTypeface(Typeface
                            .defaultFromStyle(Typeface.BOLD));
                } else {
                    boolean isSignined = signinCalendarNetRespondBean
                            .getSigninCalendar().get(i);
                    day_of_month_textView
                            .setTextColor(isSignined ? ContextCompat.getColor
                                    (getContext
                                            (),
                                            R.color
                                                    .line_hui) : ContextCompat
                                    .getColor
                                            (getContext
                                                    ()
                                                    , R.color
                                                            .normal_text_color_black));
                }

            } else {
                // Only the text is hidden; the cell itself stays in the grid, so the 35 positions
                // remain occupied.
                day_of_month_textView.setVisibility(View.GONE);
            }
        }
    }
}
