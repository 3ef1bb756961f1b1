/*
 * Shows a dialog without a title, filled from the latest version info held by
 * AppNewVersionTestSingleton. ButterKnife binds the views in onCreateView and unbinds them in
 * onDestroyView. For a forced update the dialog cannot be dismissed by back or an outside touch,
 * and the cancel button is hidden. The upgrade button is then the only way on: it opens
 * HZTAppDownloadDialogFragment and closes this dialog.
 */
package com.belriria.hzt.controls;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.belriria.core_module.AppNewVersionTestSingleton;
import cn.belriria.core_module.domainbean_model.AppLatestVersionInfo.AppLatestVersionInfoNetRespondBean;

import com.belriria.hzt.R;

/**
 * 新版本提示对话框: the latest version's name and change log; upgrade opens the download dialog.
 * A forced update can't be put off.
 */
public class NewAppVersionAlertDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    /**
     * Filled by ButterKnife.bind in onCreateView and valid only until onDestroyView unbinds them.
     */
    @BindView(R.id.version_name)                                                TextView versionName;
    @BindView(R.id.content_textView)                                            TextView contentTextView;
    @BindView(R.id.upgrade_button)                                              TextView upgradeButton;
    @BindView(R.id.cancel_button)                                               TextView cancelButton;

    public static NewAppVersionAlertDialogFragment newInstance() {
        return new NewAppVersionAlertDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is dropped and the window background made transparent before the
        // layout is inflated, so only the layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View currentView = inflater.inflate(R.layout.dialogfragment_new_app_version_alert, container, false);
        unbinder = ButterKnife.bind(this, currentView);

        // The info is read when the view is created, so it must already be in the singleton before
        // the dialog is shown.
        AppLatestVersionInfoNetRespondBean versionInfo = AppNewVersionTestSingleton.getInstance.getAppLatestVersionInfo();
        versionName.setText("发现新版本 v" + versionInfo.getAppVersionName());
        contentTextView.setText(versionInfo.getChangeLog());

        // setCancelable(false) only blocks dismissal by the back key and outside touches.
        // dismiss() from code, as in the upgrade button, still closes the dialog.
        setCancelable(!versionInfo.isForceUpdate());
        cancelButton.setVisibility(versionInfo.isForceUpdate() ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download dialog is shown through the same fragment manager before this
                // dialog dismisses itself.
                new HZTAppDownloadDialogFragment().show(getFragmentManager(), "HZTAppDownloadDialogFragment");
                dismiss();
            }
        });

        return currentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone, so the fragment holds no views across
        // view recreation.
        unbinder.unbind();
    }
}
