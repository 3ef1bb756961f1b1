/*
 * Lets the user pick how many flowers to give to a star and sends the gift request, shown as a
 * dimmed full-screen popup. The constructor finds its views by hand and wires up several handlers:
 * dismiss on an outside release, cancel, a help link, plus and minus steppers, and the confirm
 * button. It then shows the flower count held in the login data and disables confirm. The steppers
 * keep the chosen count between zero and that holding. Confirm parses the count and calls
 * requestGiveFlower(), which brackets the request with a progress dialog, reports failure in a
 * toast, and on success notifies the listener and closes.
 */
package com.belriria.hzt.controls;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.SimpleViewClickListenerTools;
import cn.belriria.core.utils.SpannableStringHelperBuilder;

import com.galvibex.AppRouter;
import com.belriria.hzt.R;
import com.tools.AppLayerConstant;
import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.GiveProp.GivePropNetRequestBean;
import core_lib.domainbean_model.GiveProp.GivePropNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;

public class GiveFlowerPopupWindow extends PopupWindow {

    /**
     * Must be an Activity, because show() casts it. It is also the context for the progress
     * dialog, the toasts and browser navigation.
     */
    private final Context context;
    private final String starId;

    private       View                         rootLayout;
    private       TextView                     cancelButton;
    private       ImageView                    howToGetFlower;
    private       LinearLayout                 popLayout;
    private       TextView                     currentFlowersNumber;
    private       TextView                     giveFlowerButton;
    private       TextView                     flowerNumber;
    private       TextView                     flowerNumberPlus;
    private       TextView                     flowerNumberMinus;
    private final OnGiveSuccessListener          giveSuccessListener;
    // Handle
    private       INetRequestHandle            netRequestHandleForGiveFlower    = new NetRequestHandleNilObject();

    public GiveFlowerPopupWindow(Context context, String anchorId, OnGiveSuccessListener giveSuccessListener) {
        super(context);
        this.context = context;
        starId = anchorId;
        this.giveSuccessListener = giveSuccessListener;
        rootLayout = LayoutInflater.from(context).inflate(R.layout.popupwindow_give_flower, null);
        cancelButton = (TextView) rootLayout.findViewById(R.id.cancel_button);
        howToGetFlower = (ImageView) rootLayout.findViewById(R.id.how_to_get_flower);
        popLayout = (LinearLayout) rootLayout.findViewById(R.id.pop_layout);
        currentFlowersNumber = (TextView) rootLayout.findViewById(R.id.current_flowers_number);
        giveFlowerButton = (TextView) rootLayout.findViewById(R.id.give_flower_button);
        flowerNumber = (TextView) rootLayout.findViewById(R.id.flower_number);
        flowerNumberPlus = (TextView) rootLayout.findViewById(R.id.flower_number_plus);
        flowerNumberMinus = (TextView) rootLayout.findViewById(R.id.flower_number_minus);

        this.setContentView(rootLayout);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A translucent black background dims the screen around the card. Its alpha byte b0 is 176
        // of 255, about 69 percent opacity.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // 点击弹出框以外的区域时关闭
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            // Releases outside popLayout's box close the popup. The bounds are in popLayout's
            // parent's coordinates, so the test assumes that parent is rootLayout. Every touch is
            // consumed.
            public boolean onTouch(View v, MotionEvent event) {
                int height = (int) event.getY();
                int width = (int) event.getX();
                int popHeightTop = popLayout.getTop();
                int popHeightButton = popLayout.getBottom();
                int popWidthLeft = popLayout.getLeft();
                int popWidthRight = popLayout.getLeft() + popLayout.getWidth();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (height < popHeightTop || height > popHeightButton || width < popWidthLeft || width > popWidthRight) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //获取更多鲜花
        howToGetFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app browser on the page explaining how to get more flowers, with a
                // fixed title.
                AppRouter.gotoBrowserActivity().withTitle("\u5173\u4e8e\u9053\u5177").withUrl(AppLayerConstant.HowToGetGiveFlowerURL).navigation(context);
            }
        });

        //赠送鲜花 Confirm
        giveFlowerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postFlowerNumber;
                try {
                    // Text that cannot be parsed as an int ends the tap without sending a request.
                    postFlowerNumber = Integer.parseInt(flowerNumber.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                requestGiveFlower(postFlowerNumber);
            }
        });

        //Number PLus
        SimpleViewClickListenerTools.setLongClickRepeatListener(flowerNumberPlus, new SimpleViewClickListenerTools.OnLongClickRepeatListener() {
            @Override
            public void onLongClickRepeat(View view) {
                int number = Integer.parseInt(flowerNumber.getText().toString());
                // The cap is read from the latest login data on each step. For example, with 3
                // flowers held and 3 shown, another step leaves the count at 3.
                if ((number + 1) <= LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getPropNumber(GlobalConstant.PropCodeEnum.Flower)) {
                    ++number;
                }
                // Confirm is enabled only while the count is above zero. For example, stepping
                // from 1 down to 0 disables it.
                giveFlowerButton.setEnabled(number > 0);
                flowerNumber.setText("" + number);
            }
        });
        //Number Minus
        SimpleViewClickListenerTools.setLongClickRepeatListener(flowerNumberMinus, new SimpleViewClickListenerTools.OnLongClickRepeatListener() {
            @Override
            public void onLongClickRepeat(View view) {
                int number = Integer.parseInt(flowerNumber.getText().toString());
                // Clamps at zero: from 0 the count stays 0, and from 2 it becomes 1.
                if ((number - 1) >= 0) {
                    --number;
                }
                giveFlowerButton.setEnabled(number > 0);
                flowerNumber.setText(("" + number));
            }
        });

        //Data Filling && DataBind
        int flowerNumberInPropBag = LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getPropNumber(GlobalConstant.PropCodeEnum.Flower);
        // The held count is drawn in the highlight color after the fixed label, so the user sees
        // the upper bound the plus stepper enforces.
        currentFlowersNumber.setText(new SpannableStringHelperBuilder()
                                             .append("\u5f53\u524d\u62e5\u6709\u9c9c\u82b1: ")
                                             .append(context.getResources().getColor(R.color.integral_detals_subtract_text_color), ""+flowerNumberInPropBag).build());
        // Disabled until a stepper is used, because only the stepper handlers turn it back on.
        giveFlowerButton.setEnabled(false);
    }

    //请求赠送鲜花
    private void requestGiveFlower(int aFlowerNumber) {
        // Builds a gift of the flower prop with the chosen count, addressed to the star id given
        // at construction.
        GivePropNetRequestBean givePropNetRequestBean = new GivePropNetRequestBean(GlobalConstant.PropCodeEnum.Flower, aFlowerNumber, starId);
        netRequestHandleForGiveFlower = AppNetworkEngineSingleton.getInstance.requestDomainBean(givePropNetRequestBean, new IRespondBeanAsyncResponseListener<GivePropNetRespondBean>() {
            @Override
            public void onBegin() {
                // onBegin and onEnd show and hide a progress dialog around the request on the
                // popup's context.
                SimpleProgressDialogTools.show(context);
            }

            @Override
            public void onSuccess(GivePropNetRespondBean respondBean) {
                // The listener is optional. It is called once for each successful gift, before the
                // popup dismisses.
                if (giveSuccessListener != null) {
                    giveSuccessListener.onGiveSuccessed();
                }
                dismiss();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // On failure the popup stays open and the server's message is shown, so the user
                // can change the count and retry.
                Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd() {
                SimpleProgressDialogTools.dismiss(context);
            }
        });
    }

    /**
     * Centers the full-screen popup, with the host activity's decor view as the parent view argument.
     */
    public void show() {
        // The activity's decor view supplies the window token, so this must be called while the
        // activity window is attached.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Implemented by callers that need to refresh after a gift succeeds. It is called before the
     * popup closes.
     */
    public interface OnGiveSuccessListener {
        void onGiveSuccessed();
    }
}
