package cn.belriria.star.presenter.launch.dzw;

import android.support.annotation.NonNull;

import core_lib.domainbean_model.Homepage.HZTBanner;

/**
 *  功能 : 第一次启动的View
 */
public interface DZWLaunchView {

    /**
     *  功能 : 显示广告
     * @param imagePath
     */
    void showADImage(String imagePath);

    /**
     *  功能 : 没有权限
     */
    void showNoPermissions();


    /**
     * 功能 : 跳转到Main视图
     */
    void gotoMainActivity();

    /**
     * 功能 : 跳转到Main视图
     * @param jump 跳转条件
     */
    void gotoMainActivityWithJump(@NonNull HZTBanner jump);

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
