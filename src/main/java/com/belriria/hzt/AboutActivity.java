/*
 * Shows the about screen: a rounded app icon, the local version label, a new-version badge and a
 * link to the user agreement. onCreate binds the views through ButterKnife and then wires each
 * row's click listener. Every listener first asks FastDoubleClickTestTools and drops the click if
 * it is a repeat tap. The version badge starts from the state AppNewVersionTestSingleton already
 * holds and is refreshed when the version row is tapped, with a progress dialog shown between
 * onBegin and onEnd. onDestroy releases that dialog for this activity.
 */
package com.belriria.hzt;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.utils.AppConfig;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core_module.AppNewVersionTestSingleton;
import cn.belriria.core_module.domainbean_model.AppLatestVersionInfo.AppLatestVersionInfoNetRespondBean;

import com.galvibex.AppRouter;
import com.belriria.hzt.controls.TitleBar;
import com.tools.AppLayerConstant;
import com.tools.SimpleProgressDialogTools;

import core_lib.app_config.MyAppConfigManage;

/**
 * 关于-页面。
 */
public class AboutActivity extends AppCompatActivity {

    /**
     * Resolves to the runtime class's simple name, so a subclass would get its own tag.
     */
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.app_icon)
    ImageView appIcon;
    @BindView(R.id.beginner_guide_layout)
    RelativeLayout beginnerGuideLayout;
    @BindView(R.id.user_agreement_layout)
    RelativeLayout userAgreementLayout;
    @BindView(R.id.local_version_textView)
    TextView localVersionTextView;
    @BindView(R.id.version_stauts_textView)
    TextView versionStautsTextView;
    @BindView(R.id.version_stauts_layout)
    RelativeLayout versionStautsLayout;
    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView, because binding looks up each @BindView id in the inflated
        // layout; every view field below is null until this runs.
        ButterKnife.bind(this);

        // titlebar。
        titlebar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap inside the tool's window is ignored, so finish is reached once per
                // real click.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                finish();
            }
        });

        // app 的 icon。
        {
            // The cast assumes the mipmap resolves to a BitmapDrawable; any other drawable type
            // would throw ClassCastException here.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) ContextCompat.getDrawable(this, R.mipmap.icon_huangzitao_logo);
            // Wraps the bitmap so its corners can be clipped; the radius comes from a dimension
            // resource, so it is already in pixels.
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmapDrawable.getBitmap());
            {
                float radius = getResources().getDimension(R.dimen.about_logo_icon_corner_radius);
                roundedBitmapDrawable.setCornerRadius(radius);
            }
            appIcon.setImageDrawable(roundedBitmapDrawable);
        }

        // 用户协议。
        userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                // Opens the in-app browser route with a fixed title and the agreement URL from the
                // app constants.
                AppRouter.gotoBrowserActivity().withTitle("用户协议").withUrl(AppLayerConstant.UserAgreementURL).navigation(AboutActivity.this);
            }
        });

        // 本地版本号（测试线时追加 beta）。
        {
            // Gives, for example, "v1.2.0" normally and "v1.2.0beta" only when the app is on a
            // test line whose type is Global; other test-line types get no suffix.
            String text = "v" + MyAppConfigManage.getInstance.getAppConfig().getAppVersionName()
                    + (MyAppConfigManage.getInstance.getAppConfig().isTestLine() && MyAppConfigManage.getInstance.getAppConfig().getTestLineType() == AppConfig.TestLineType.Global ? "beta" : "");
            localVersionTextView.setText(text);
        }

        // 是否有新版本。
        {
            // Uses the flag cached by an earlier check and makes no request here, so the badge
            // stays hidden until a check has found a newer version.
            if (AppNewVersionTestSingleton.getInstance.isHasNewVersion()) {
                versionStautsTextView.setVisibility(View.VISIBLE);
                versionStautsTextView.setText("点击更新");
                versionStautsTextView.setBackgroundResource(R.drawable.shape_version_stauts_red);
            } else {
                versionStautsTextView.setVisibility(View.GONE);
            }
        }

        // 最新版本状态。
        versionStautsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                // onBegin and onEnd bracket the request so the progress dialog is shown and then
                // dismissed around it; onFailure leaves the badge as it was.
                AppNewVersionTestSingleton.getInstance.requestAppLatestVersionInfo(new AppNewVersionTestSingleton.IRequestNewAppVersionListener() {
                    @Override
                    public void onBegin() {
                        SimpleProgressDialogTools.show(AboutActivity.this);
                    }

                    @Override
                    public void onSuccess(boolean isHasUpgrade, AppLatestVersionInfoNetRespondBean appLatestVersionInfoBean) {
                        // The text follows the callback's isHasUpgrade, while the colour follows
                        // the singleton's stored flag: red marks an update, blue means up to date.
                        versionStautsTextView.setText(isHasUpgrade ? "点击更新" : "已是最新");
                        int shapeId = AppNewVersionTestSingleton.getInstance.isHasNewVersion() ? R.drawable.shape_version_stauts_red : R.drawable.shape_version_stauts_blue;
                        versionStautsTextView.setBackgroundResource(shapeId);
                        // Made visible in both outcomes, since the initial check may have left the
                        // badge GONE.
                        versionStautsTextView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {

                    }

                    @Override
                    public void onEnd() {
                        SimpleProgressDialogTools.dismiss(AboutActivity.this);
                    }
                });
            }
        });

        // 新人引导（点击暂无动作）。
        beginnerGuideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the progress dialog kept for this activity so it is not left behind after the
        // activity ends.
        SimpleProgressDialogTools.destroy(this);
    }

}
