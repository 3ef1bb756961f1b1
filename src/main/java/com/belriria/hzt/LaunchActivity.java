/*
 * Acts as the passive view for HZTLaunchPresenter. onCreate hands the presenter the configuration
 * values and any push message that opened the app. From then on the presenter decides what happens
 * and calls back into the LaunchView methods to report missing permissions, start the band SDK,
 * show an ad, play the first-start video or open the next page. System callbacks such as new
 * intents, permission results and back presses are forwarded to the presenter unchanged. Every
 * string setting is read through setting, so a system property can replace any of them at run
 * time.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.belriria.band.BelriRiaBandSDK;
import cn.belriria.core.utils.AppConfig;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.star.presenter.launch.LaunchView;
import cn.belriria.star.presenter.launch.hzt.HZTLaunchPresenter;

import core_lib.domainbean_model.Homepage.HZTBanner;
import core_lib.domainbean_model.UserPushSettings.PushModel;

/**
 * 启动页: 由 HZTLaunchPresenter 驱动 (权限, 各模块初始化, 首次启动视频, 启动广告, 按用户类型跳转).
 */
public class LaunchActivity extends AppCompatActivity implements LaunchView {

    /**
     * Used as the log tag when the band SDK fails to start.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * The constant's name doubles as the extra key, read through name() in both onCreate and
     * onNewIntent.
     */
    public enum IntentExtraEnum {
        /**
         * 点击状态栏推送打开App时带的推送消息 (PushModel)
         */
        PushModel
    }

    private HZTLaunchPresenter presenter;
    private ImageView adImageView;
    private VideoView firstStartVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        adImageView = (ImageView) findViewById(R.id.ad_imageView);
        firstStartVideoView = (VideoView) findViewById(R.id.first_start_videoView);

        // Created before onInit and before any forwarded callback, since every callback below
        // dereferences presenter.
        presenter = new HZTLaunchPresenter(this, this,
                getResources().getBoolean(R.bool.log_is_open),
                getResources().getBoolean(R.bool.is_test_line), AppConfig.TestLineType.Global,
                setting(R.string.channel));

        // Builds an android.resource Uri from the package name and the raw resource id, so the
        // push sound can be passed where a Uri rather than a resource id is expected.
        Uri remindSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.im_online_push);
        // The push extra is null when the app was opened normally rather than from a status bar
        // notification.
        presenter.onInit(getString(R.string.app_name),
                setting(R.string.main_url), setting(R.string.star_id), setting(R.string.star_name),
                (PushModel) getIntent().getSerializableExtra(IntentExtraEnum.PushModel.name()),
                setting(R.string.live_server_url), setting(R.string.im_id), setting(R.string.im_account_type),
                setting(R.string.youmeng_key),
                setting(R.string.sina_app_key), setting(R.string.sina_app_secret), setting(R.string.sina_redirect_url), setting(R.string.sina_scope),
                setting(R.string.weixin_app_id), setting(R.string.weixin_app_secret), setting(R.string.qqzone_app_id), setting(R.string.qqzone_app_key),
                setting(R.string.statistical_app_key), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                R.raw.im_online_push, remindSound, remindSound, R.mipmap.ic_launcher);
    }

    /**
     * 资源中的配置, 运行时可以用 -Dhzt.<资源名>=<值> 覆盖 (例如让 App 连接本机的服务器).
     */
    private String setting(int resId) {
        // The property key is "hzt." plus the resource entry name. For example,
        // setting(R.string.main_url) reads the property hzt.main_url and falls back to the string
        // resource when that property is not set.
        return System.getProperty("hzt." + getResources().getResourceEntryName(resId), getString(resId));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the push message from an intent delivered to this running instance to the
        // presenter, instead of starting launch again.
        presenter.handleClickStatusBarPush((PushModel) intent.getSerializableExtra(IntentExtraEnum.PushModel.name()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the page by itself; what back does is left
        // to the presenter.
        presenter.onBackPressed();
    }

    @Override
    public void showNoPermissions() {
        Toast.makeText(this, "没有获得存储和电话权限, 无法启动, 请在设置中允许后重试.", Toast.LENGTH_LONG).show();
        // Launch cannot go on without these permissions, so the activity finishes after the toast.
        finish();
    }

    @Override
    public void startBandService() {
        try {
            // The developer id and app key also go through setting, so they can be replaced like
            // the other values.
            BelriRiaBandSDK.getInstance.initSDK(getApplication(), setting(R.string.band_developer_id), setting(R.string.band_app_key));
        } catch (Exception e) {
            // 手机不支持蓝牙4.0时手环不可用, App 照常启动
            DebugLog.e(TAG, "手环SDK初始化失败: " + e.getMessage());
        }
    }

    @Override
    public void showADImage(String imageFullPath) {
        adImageView.setImageURI(Uri.parse(imageFullPath));
        // The click listener comes from the presenter, which keeps what tapping the ad does in one
        // place.
        adImageView.setOnClickListener(presenter.getADImageClickListener());
        adImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void playFirstStartVideo() {
        firstStartVideoView.setVisibility(View.VISIBLE);
        firstStartVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.first_start_video));
        firstStartVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reports the end of playback to the presenter, which chooses the next step.
                presenter.onFirstStartVideoCompletion();
            }
        });
        firstStartVideoView.start();
    }

    @Override
    public void gotoMainActivityWithJump(@Nullable HZTBanner jump) {
        startActivity(MainActivity.newIntent(this, jump));
    }

    @Override
    public void gotoComplementUserInfoActivity() {
        startActivity(new Intent(this, ComplementUserInfoActivity.class));
    }

    @Override
    public void gotoLoginRegisterEntryActivity() {
        startActivity(new Intent(this, LoginRegisterEntryActivity.class));
    }

    @Override
    public void clearLaunchActivityResource() {
        firstStartVideoView.stopPlayback();
        adImageView.setImageDrawable(null);
        // Stops the video and drops the ad image before finishing, so neither keeps playing or
        // holds its image after the next page opens.
        finish();
    }
}
