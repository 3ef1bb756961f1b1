/*
 * Shows a full-screen popup with a sign-in result: the number of consecutive sign-in days, today's
 * experience and the VIP extra experience. The constructor rejects a null bean, then inflates and
 * binds the layout, fills the text views from the bean and wires the two buttons. Whether the VIP
 * row shows depends on the cached login's VIP level. Callers construct the panel and then call
 * show(), which centres it over the hosting activity. The cancel button only closes the popup,
 * while the "more" link opens SigninCalendarActivity and then closes it.
 */
package com.prinevik;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.SpannableStringHelperBuilder;

import com.belriria.hzt.R;
import com.belriria.hzt.SigninCalendarActivity;

import core_lib.domainbean_model.Signin.SigninNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;

public class SigninInfoDisplayPanel extends PopupWindow {
    @BindView(R.id.continuous_signin_days_textView)
    TextView continuousSigninDaysTextView;
    @BindView(R.id.exp_textView)
    TextView expTextView;
    @BindView(R.id.signin_exp_imageView)
    TextView signinExpImageView;
    @BindView(R.id.textView_label)
    TextView textViewLabel;
    @BindView(R.id.vip_addition)
    TextView vipAddition;
    @BindView(R.id.vip_addition_layout)
    RelativeLayout vipAdditionLayout;
    @BindView(R.id.looking_more_textView)
    TextView lookingMoreTextView;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    public SigninInfoDisplayPanel(final Activity context, SigninNetRespondBean signinNetRespondBean) throws SimpleIllegalArgumentException{
        super(context);
        // A null bean throws before any view work, so callers must handle
        // SimpleIllegalArgumentException and no half-built popup exists.
        if (signinNetRespondBean == null)
            throw new SimpleIllegalArgumentException("入参 signinNetRespondBean 不能为空.");

        // With no parent, the root layout params in the XML are not applied; the popup's size
        // comes from setWidth and setHeight instead.
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_signin, null);
        // Fills the @BindView fields from the inflated layout; every field access below depends on
        // this call having run first.
        ButterKnife.bind(this, view);
        this.setContentView(view);
        // Both dimensions are MATCH_PARENT, so the popup covers the whole window and the
        // background colour below fills the area around pop_layout.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Because the popup is not focusable, it does not take key focus, and keys such as Back
        // reach the underlying activity.
        this.setFocusable(false);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.resignin_or_rename_bg));
        this.setBackgroundDrawable(dw);

        /* 连续签到天数设置 */
        SpannableStringHelperBuilder continuousSigninDaysString = new SpannableStringHelperBuilder();
        // The day count is drawn at 72dip and the unit at 12dip; for 5 days the text reads "5天"
        // with a large 5 (the true flag makes the sizes dip).
        continuousSigninDaysString.append("" + signinNetRespondBean.getContinuousSigninDays(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, new AbsoluteSizeSpan(72, true));
        continuousSigninDaysString.append("天", Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, new AbsoluteSizeSpan(12, true));
        this.continuousSigninDaysTextView.setText(continuousSigninDaysString.build());

        /* 签到经验设置 */
        SpannableStringHelperBuilder exp = new SpannableStringHelperBuilder();
        // Prefixing with "" turns the numeric experience into text, which is drawn in the accent
        // colour.
        exp.append(ContextCompat.getColor(context, R.color.try_on_bg_stroke_color), "" + signinNetRespondBean.getTodaySigninExp());
        this.signinExpImageView.setText(exp.build());

        /* vip 加成 */
        this.vipAdditionLayout.setVisibility(LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getVipLevel().compareTo(GlobalConstant.VIPLevelEnum.L_0) > 0 ? View.VISIBLE : View.GONE);
        SpannableStringHelperBuilder vipExp = new SpannableStringHelperBuilder();
        // The VIP text is filled even when the row is hidden, so a later visibility change needs
        // no refill.
        vipExp.append(ContextCompat.getColor(context, R.color.try_on_bg_stroke_color), "" + signinNetRespondBean.getVipExtraExp());
        this.vipAddition.setText(vipExp.build());

        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SigninInfoDisplayPanel.this.dismiss();
            }
        });
        this.lookingMoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar starts from the activity passed to the constructor; the popup is
                // dismissed afterwards so it does not stay over the new screen.
                Intent intent = new Intent(context, SigninCalendarActivity.class);
                context.startActivity(intent);
                SigninInfoDisplayPanel.this.dismiss();
            }
        });
    }

    public void show(){
        // rootLayout was inflated from the Activity passed in, so its context casts to Activity.
        // The popup is centred on the decor view with no offset.
        this.showAtLocation(((Activity) this.rootLayout.getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        // This only delegates to PopupWindow, so both buttons and outside callers share one close
        // path.
        super.dismiss();
    }
}
