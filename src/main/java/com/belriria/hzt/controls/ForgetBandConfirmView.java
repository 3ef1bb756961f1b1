/*
 * Asks the user to confirm unlinking the current band in a full-screen popup. The constructor
 * inflates and binds the layout, reads the currently linked band once and names it in the prompt.
 * Confirm sends the band SDK's forget command with the logged-in user's id and that band, while
 * cancel just closes the popup. show places the popup centred over the activity window that its
 * content belongs to.
 */
package com.belriria.hzt.controls;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.band.BelriRiaBandSDK;
import cn.belriria.band.IBandCommandAsyncResponseListener;
import cn.belriria.band.sdk_command_model.BandDeviceModel;
import cn.belriria.band.sdk_command_model.ForgetDevice.BelriRiaBandForgetDeviceRequestBean;
import cn.belriria.band.sdk_command_model.ForgetDevice.BelriRiaBandForgetDeviceRespondBean;
import cn.belriria.core.sybelia.error_bean.ErrorBean;

import com.belriria.hzt.R;

import core_lib.project_module.LoginManageSingleton;

/**
 * Full-screen popup asking whether to forget the linked band; confirming sends the band SDK's
 * forget command (the band is unbound from the logged-in user).
 */
public class ForgetBandConfirmView extends PopupWindow {

    @BindView(R.id.icon_imageView)
    ImageView iconImageView;
    @BindView(R.id.current_flowers_number)
    TextView currentFlowersNumber;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    public ForgetBandConfirmView(final Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_forget_band_confirm, null);
        // Binding must come before the setText and listener calls below, since those calls use the
        // bound fields.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable together with the background drawable set next, so the popup receives key
        // events and the back key dismisses it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.resignin_or_rename_bg)));

        // Read only once here; the confirm handler sends this same band even if the linked band
        // changes while the popup is open.
        final BandDeviceModel band = BelriRiaBandSDK.getInstance.getCurrentLinkingBand();
        // With no linked band, the name part is empty and only the surrounding prompt text
        // remains.
        currentFlowersNumber.setText("确定要解除与手环 " + (band == null ? "" : band.getName()) + " 的绑定吗?");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while the command runs, so repeated taps send only one command; it is
                // enabled again only on failure, because success dismisses the popup.
                confirmButton.setEnabled(false);
                BelriRiaBandSDK.getInstance.requestCommand(context,
                        new BelriRiaBandForgetDeviceRequestBean(LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getUserId(), band),
                        new IBandCommandAsyncResponseListener<BelriRiaBandForgetDeviceRespondBean>() {
                            @Override
                            public void onSuccess(BelriRiaBandForgetDeviceRespondBean respondBean) {
                                Toast.makeText(context, "已解除绑定", Toast.LENGTH_SHORT).show();
                                dismiss();
                            }

                            @Override
                            public void onFailure(ErrorBean errorBean) {
                                confirmButton.setEnabled(true);
                                Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        // Anchors to the decor view of the context that inflated the content, so the context given
        // to the constructor must be an Activity, or this cast throws.
        showAtLocation(((Activity) getContentView().getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
