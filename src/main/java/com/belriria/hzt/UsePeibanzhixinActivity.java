/*
 * Spends one companion heart prop on a star chosen by id. The screen shows the current count from
 * the latest login response, and the use button sends a give-prop request for one heart to that
 * star. A progress dialog covers the request from onBegin to onEnd; success toasts and closes,
 * while failure toasts and stays. The request is cancelled in onStop, and the dialog helper is
 * torn down in onDestroy.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;

import com.belriria.hzt.controls.TitleBar;
import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.GiveProp.GivePropNetRequestBean;
import core_lib.domainbean_model.GiveProp.GivePropNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 使用陪伴之心: 给明星送出一颗陪伴之心.
 */
public class UsePeibanzhixinActivity extends AppCompatActivity {

    /**
     * Extra key for the star id; the intent builder writes it and onCreate reads it.
     */
    private static final String EXTRA_STAR_ID = "StarId";

    /**
     * A null context or an empty starId throws before the intent is built.
     */
    public static Intent newActivityIntentWitchStarId(Context context, String starId) throws SimpleIllegalArgumentException {
        if (context == null || TextUtils.isEmpty(starId)) {
            throw new SimpleIllegalArgumentException("入参 context/starId 为空");
        }
        Intent intent = new Intent(context, UsePeibanzhixinActivity.class);
        intent.putExtra(EXTRA_STAR_ID, starId);
        return intent;
    }

    private INetRequestHandle netRequestHandleForGiveProp = new NetRequestHandleNilObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_peibanzhixin);
        // Final so the click listener can capture it for each request.
        final String starId = getIntent().getStringExtra(EXTRA_STAR_ID);
        ((TitleBar) findViewById(R.id.titlebar)).setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.peibanzhixin_number_textView)).setText("当前拥有陪伴之心: "
                + LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getPropNumber(GlobalConstant.PropCodeEnum.PeiBanZhiXin) + "颗");
        // The count shown above is read once when the screen opens and is not redrawn after a
        // send; a successful send closes the screen instead.
        findViewById(R.id.use_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap during a running request does nothing, so at most one give request
                // is in flight at a time.
                if (!netRequestHandleForGiveProp.isIdle()) {
                    return;
                }
                // Gives exactly one PeiBanZhiXin prop to starId; the amount is fixed at 1.
                netRequestHandleForGiveProp = AppNetworkEngineSingleton.getInstance.requestDomainBean(
                        new GivePropNetRequestBean(GlobalConstant.PropCodeEnum.PeiBanZhiXin, 1, starId),
                        new IRespondBeanAsyncResponseListener<GivePropNetRespondBean>() {
                            @Override
                            public void onBegin() {
                                SimpleProgressDialogTools.show(UsePeibanzhixinActivity.this);
                            }

                            @Override
                            public void onSuccess(GivePropNetRespondBean netRespondBean) {
                                Toast.makeText(UsePeibanzhixinActivity.this, "已送出陪伴之心", Toast.LENGTH_SHORT).show();
                                // Closes after success, so the user returns to the caller instead
                                // of seeing the old count.
                                finish();
                            }

                            @Override
                            public void onFailure(ErrorBean errorBean) {
                                // On failure the screen stays open, and the button can be tapped
                                // again once the handle is idle.
                                Toast.makeText(UsePeibanzhixinActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onEnd() {
                                // Dismissal sits in onEnd, so the dialog closes after both success
                                // and failure.
                                SimpleProgressDialogTools.dismiss(UsePeibanzhixinActivity.this);
                            }
                        });
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A pending give request is cancelled as soon as the screen stops, not only when it is
        // destroyed.
        netRequestHandleForGiveProp.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the progress dialog helper for this activity.
        SimpleProgressDialogTools.destroy(this);
    }
}
