package com.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.belriria.core.utils.DebugLog;

import com.belriria.hzt.LoginRegisterEntryActivity;

import core_lib.domainbean_model.FootPrintList.FootPrint;
import core_lib.domainbean_model.Homepage.Banner;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;

/**
 * 应用层的公共逻辑: 需要登录的操作前的检查, 运营位 (banner) 和足迹的跳转.
 */
public final class AppLayerTools {

    private static final String TAG = AppLayerTools.class.getSimpleName();

    private AppLayerTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 游客 (没有登录用户) 要先登录, 才能进行需要登录的操作: 这时打开登录注册入口.
     *
     * @return true: 需要先登录, 调用者不再继续.
     */
    public static boolean isNeedJumpToLoginActivity(Activity activity) {
        if (LoginManageSingleton.getInstance.getUserTypeEnum() != GlobalConstant.UserTypeEnum.Guest) {
            return false;
        }
        activity.startActivity(new Intent(activity, LoginRegisterEntryActivity.class));
        return true;
    }

    /**
     * 运营位的跳转; 无效的运营位不跳转.
     */
    public static void bannerJump(Context context, Banner banner) {
        if (banner == null || !banner.isValid()) {
            return;
        }
        DebugLog.i(TAG, "bannerJump: " + banner);
    }

    /**
     * 足迹的跳转.
     */
    public static void footprintJump(Context context, FootPrint footPrint) {
        DebugLog.i(TAG, "footprintJump: " + footPrint);
    }
}
