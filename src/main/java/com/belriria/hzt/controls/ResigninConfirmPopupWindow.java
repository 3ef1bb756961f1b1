/*
 * Full-screen popup that asks the user to confirm spending a resignin card and shows how many they
 * own. The constructor inflates and binds the layout, styles the count texts and wires the three
 * clickable views. show then centers it over the hosting activity's window. Confirm hands control
 * to the caller's listener, cancel dismisses the popup, and the link text opens a browser page of
 * rules.
 */
package com.belriria.hzt.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.SpannableStringHelperBuilder;

import com.belriria.hzt.BrowserActivity;
import com.belriria.hzt.R;
import com.tools.AppLayerConstant;

public class ResigninConfirmPopupWindow extends PopupWindow {

    @BindView(R.id.every_use_number)
    TextView everyUseNumber;
    @BindView(R.id.resignin_card_number)
    TextView resigninCardNumber;
    @BindView(R.id.achieve_resignin_card)
    TextView achieveResigninCard;
    @BindView(R.id.resignin_confirm_button)
    TextView resigninConfirmButton;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    /**
     * Kept for show, which needs the activity window, and for the click handlers.
     */
    private final Context context;

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * reSigninCardNumber is only displayed and used to enable confirm. onConfirmListener may be
     * null, in which case confirm does nothing.
     */
    public ResigninConfirmPopupWindow(final Context context, int reSigninCardNumber, final OnConfirmListener onConfirmListener) {
        super(context);

        this.context = context;

        // ButterKnife binds against the inflated view, not the popup, because a PopupWindow is not
        // itself a view.
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_resignin_confirm, null);
        ButterKnife.bind(this, view);

        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Covers the whole screen with the tinted background color while staying non-focusable.
        setFocusable(false);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.resignin_or_rename_bg));
        setBackgroundDrawable(dw);

        // Sets the per-use amount in large text (29dp) and the unit suffix in smaller text (18dp),
        // as sizes in density-independent units.
        SpannableStringHelperBuilder spannableStringBuilder = new SpannableStringHelperBuilder();
        spannableStringBuilder.append("1张", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new AbsoluteSizeSpan(29, true));
        spannableStringBuilder.append("/每次", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new AbsoluteSizeSpan(18, true));
        this.everyUseNumber.setText(spannableStringBuilder.build());

        // Only the card count is drawn in the accent color; the text around it keeps the default
        // style.
        this.resigninCardNumber.setText(new SpannableStringHelperBuilder()
                .append("共拥有补签卡 ")
                .append(context.getResources().getColor(R.color.try_on_bg_stroke_color), reSigninCardNumber + " ")
                .append("张")
                .build());

        // Opens the rules page in the app's browser screen. A failure to build the intent is only
        // logged.
        this.achieveResigninCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = BrowserActivity.newActivityIntent(context, "如何获得补签卡", AppLayerConstant.ReSigninRules);
                    context.startActivity(intent);
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        // Confirm is disabled when the user owns no cards (count 0 or below). For example, 0
        // leaves it disabled and 2 enables it.
        this.resigninConfirmButton.setEnabled(reSigninCardNumber > 0);
        this.resigninConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss the popup itself; closing it after confirming is up to
                // the listener's owner.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * The context given to the constructor must be an Activity, since the cast fails otherwise.
     * The popup is centered over the activity's decor view with no offset.
     */
    public void show() {
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Only delegates to PopupWindow.dismiss; the cancel button uses it to close the popup.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
