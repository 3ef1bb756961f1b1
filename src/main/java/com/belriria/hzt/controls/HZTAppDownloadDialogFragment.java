/*
 * Shows a modal dialog that starts downloading the latest APK as soon as its view is created,
 * shows the progress as a percentage, and passes the finished file to the installer. The version
 * name and download URL come from AppNewVersionTestSingleton, and the target folder comes from
 * LocalCacheDataPathConstantTools. The network handle starts as a nil object, so onDestroyView can
 * cancel it without a check and stop the download when the dialog goes away. Views are bound in
 * onCreateView and released in onDestroyView. A link to the official site is offered as the other
 * way to update.
 */
package com.belriria.hzt.controls;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.belriria.core.sybelia.domain_net_layer.file.IFileAsyncHttpResponseListenerOnProgressDoInUIThread;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.OtherTools;
import cn.belriria.core.utils.SpannableStringHelperBuilder;
import cn.belriria.core_module.AppNewVersionTestSingleton;

import com.galvibex.AppRouter;
import com.belriria.hzt.R;
import com.tools.AppLayerConstant;

import core_lib.global_data_cache.LocalCacheDataPathConstantTools;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.io.File;

/**
 * App 下载对话框
 *
 */
public class HZTAppDownloadDialogFragment extends DialogFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released exactly once in onDestroyView.
     */
    private Unbinder unbinder;

    /** 最新版本的App下载网络请求Handle */
    private INetRequestHandle netRequestHandleForDownloadNewAppApk = new NetRequestHandleNilObject();

    @BindView(R.id.progress_bar)                                                ProgressBar progressBar;
    @BindView(R.id.size_textView)                                               TextView sizeTextView;
    @BindView(R.id.guanwang_textView)                                           TextView guanwangTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, and onCreateView
        // runs before the fragment attaches its view to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View currentView = inflater.inflate(R.layout.dialogfragment_hzt_app_download, container, false);

        unbinder = ButterKnife.bind(this, currentView);

        // An outside touch and the back key both leave the dialog open. The key listener returns
        // true for BACK to consume it.
        getDialog().setCanceledOnTouchOutside(false);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK) return true;
                return false;
            }
        });

        // For a version name V, the file becomes "<new-version cache dir>/V_hzt.apk". A later
        // download of the same version writes to the same path.
        String apkPath = LocalCacheDataPathConstantTools.newVersionAppDirCachePathInSDCard() +
                "/" + AppNewVersionTestSingleton.getInstance.getAppLatestVersionInfo().getAppVersionName() + "_hzt" + ".apk";

        // The download starts immediately. The returned handle replaces the nil object so that
        // onDestroyView can cancel this request.
        netRequestHandleForDownloadNewAppApk = AppNetworkEngineSingleton.getInstance.requestFileDownload(
                AppNewVersionTestSingleton.getInstance.getAppLatestVersionInfo().getDownloadUrl(),
                apkPath,
                new IFileAsyncHttpResponseListenerOnProgressDoInUIThread() {
                    @Override
                    public void onSuccess(File file, String downloadTag) {
                        // Hands the saved file to the installer along with the app's
                        // content-provider authority. The dialog itself is not closed here.
                        OtherTools.installApk(file.getPath(), AppLayerConstant.getProviderAuthority());
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        // A failure only shows a toast. The dialog stays open and the site link
                        // remains the way forward.
                        Toast.makeText(getActivity(), "下载失败, 请跳转官网更新.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onProgressDoInUIThread(long byteCount, long totalSize) {
                        // Integer division floors the percentage: 512 of 2048 bytes gives 25,
                        // which is shown as "25%" and passed to the progress bar.
                        sizeTextView.setText((byteCount * 100 / totalSize) + "%");
                        progressBar.setProgress((int) (byteCount * 100 / totalSize));
                    }

                    @Override
                    public void onEnd() {

                    }
                }
        );


        // 显示官网地址
        SpannableStringHelperBuilder builder = new SpannableStringHelperBuilder();
        builder.append("官网地址: ");
        // Only the link text gets the underline and the blue colour. EXCLUSIVE_EXCLUSIVE keeps the
        // spans from spreading to text appended next to it.
        builder.append("download.example", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new UnderlineSpan(), new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.main_color_blue)));
        guanwangTextView.setText(builder.build());
        guanwangTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the in-app browser at AppLayerConstant.OfficialSiteURL. The displayed
                // label text is not used as the address.
                AppRouter.gotoBrowserActivity()
                        .withTitle("官网")
                        .withUrl(AppLayerConstant.OfficialSiteURL)
                        .navigation(HZTAppDownloadDialogFragment.this.getActivity());
            }
        });

        return currentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelling before unbind() stops progress callbacks from writing to views that are about
        // to be set to null.
        netRequestHandleForDownloadNewAppApk.cancel();

        unbinder.unbind();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
