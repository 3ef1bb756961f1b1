/*
 * Builds a full-screen confirmation popup that shows how many of the PeiBanZhiXin prop the
 * logged-in user holds, and offers three actions: start using one, open a help page, or cancel.
 * The constructor does all the setup. It inflates the layout, binds the views, reads the prop
 * count once, and sets the count text, the button state and the click listeners. Because the count
 * is read only at construction, a change made later is not shown until a new popup is built.
 * Callers then call show() to display the popup centred over the hosting activity's window.
 */
package com.belriria.hzt.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.SpannableStringHelperBuilder;

import com.galvibex.AppRouter;
import com.belriria.hzt.R;
import com.belriria.hzt.UsePeibanzhixinActivity;
import com.tools.AppLayerConstant;

import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;

public class GivePeibanzhixinGuidePopupWindow extends PopupWindow {

    @BindView(R.id.user_has_peibanzhixin_number_textView)
    TextView userHasPeibanzhixinNumberTextView;
    @BindView(R.id.how_to_get_peibanzixin)
    TextView howToGetPeibanzixin;
    @BindView(R.id.give_peibanzhixin_button)
    TextView givePeibanzhixinButton;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;

    public GivePeibanzhixinGuidePopupWindow(final Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_confirm_peibanzhixin, null);
        // The bound fields are null until this call, so it must run before any listener or text
        // setup below.
        ButterKnife.bind(this, view);

        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        this.setFocusable(true);
        this.setTouchable(true);
        // The popup is focusable and accepts outside touches, so it takes key and touch input
        // while it is open.
        this.setOutsideTouchable(true);

        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.confirm_peibanzhixin_bg));
        this.setBackgroundDrawable(dw);

        // On ACTION_UP the touch point is compared with the layout's top, bottom, left and right
        // edges, and a point outside them closes the popup. For example, with top 200 and bottom
        // 600, a release at y 650 dismisses it. Returning true consumes every event, including
        // DOWN and MOVE.
        popLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                int height = (int) event.getY();
                int width = (int) event.getX();
                int popViewTop = popLayout.getTop();
                int popViewBottom = popLayout.getBottom();
                int popViewLeft = popLayout.getLeft();
                int popViewRight = popLayout.getLeft() + popLayout.getWidth();
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (height < popViewTop || height > popViewBottom || width < popViewLeft || width > popViewRight) {
                        dismiss();
                    }
                }
                return true;
            }
        });


        // 当前拥有陪伴之心

        int peibanzhixinNumber = LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getPropNumber(GlobalConstant.PropCodeEnum.PeiBanZhiXin);
        // The text is built as a prefix, then the count in its own colour, then a suffix. The
        // result is converted to a String before it is set on the view.
        SpannableStringHelperBuilder spannableStringHelperBuilder = new SpannableStringHelperBuilder();
        String peibanzhixinNumberSpanableString = spannableStringHelperBuilder.append("当前拥有陪伴之心: ")
                .append(context.getResources().getColor(R.color.peibanzhixin_number_text_color),
                        peibanzhixinNumber + "")
                .append("颗").build().toString();
        userHasPeibanzhixinNumberTextView.setText(peibanzhixinNumberSpanableString);
        // The label and the enabled state both depend on the count. Only a count above zero
        // enables the button; zero or a negative count shows the insufficient label and blocks
        // clicks.
        givePeibanzhixinButton.setText(peibanzhixinNumber > 0 ? "洗过手了,开始吧" : "陪伴之心不足");
        givePeibanzhixinButton.setEnabled(peibanzhixinNumber > 0 ? true : false);
        givePeibanzhixinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoUsePeibanzhixinActivity();
                // The popup is dismissed after the start attempt, even if building the intent
                // threw and no activity started.
                dismiss();
            }

            private void gotoUsePeibanzhixinActivity() {
                try {
                    // A fixed star id string is passed to build the intent. If the intent cannot
                    // be built, the exception is only printed.
                    Intent intent = UsePeibanzhixinActivity.newActivityIntentWitchStarId(context, "56f0b5af825275606fe391e1");
                    context.startActivity(intent);
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        howToGetPeibanzixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the help page leaves the popup open behind the browser screen.
                gotoHowToGetPeibanzhixinBrowserActivity();
            }

            private void gotoHowToGetPeibanzhixinBrowserActivity() {
                AppRouter.gotoBrowserActivity()
                        .withTitle("如何获得更多陪伴之心")
                        .withUrl(AppLayerConstant.HowtoGetPeibanzhixin)
                        .navigation(context);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void show() {
        // This requires popLayout's context, which is the context given to the constructor, to be
        // an Activity; any other context makes the cast throw. The popup is anchored to the decor
        // view at the centre, with no offset.
        this.showAtLocation(((Activity) popLayout.getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


}
