package cn.belriria.star.presenter.launch;

import android.support.annotation.Nullable;

import core_lib.domainbean_model.Homepage.HZTBanner;

/**
 *  功能 : 启动界面的View
 */
public interface LaunchView {

    /**
     *  功能 : 没有权限
     */
    void showNoPermissions();

    /**
     *  功能 : 启动手环后台服务
     */
    void startBandService();

    /**
     *  功能 : 显示广告
     * @param imageFullPath 广告图片的本地路径
     */
    void showADImage(String imageFullPath);

    /**
     *  功能 : 第一次启动时播放视频
     */
    void playFirstStartVideo();

    /**
     * 功能 : 跳转到Main视图
     * @param jump 跳转条件 (推送或广告的目标), null 表示没有
     */
    void gotoMainActivityWithJump(@Nullable HZTBanner jump);

    /**
     * 功能 : 跳转到完成用户资料视图
     */
    void gotoComplementUserInfoActivity();

    /**
     * 功能 : 跳转到登录注册入口
     */
    void gotoLoginRegisterEntryActivity();

    /**
     * 功能 : 清除Activity的所有资源
     */
    void clearLaunchActivityResource();
}
