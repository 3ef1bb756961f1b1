package com.tools;

import android.content.Context;

import cn.belriria.core.utils.DebugLog;

import core_lib.domainbean_model.Homepage.Banner;

/**
 * 应用层的公共逻辑: 运营位 (banner) 的跳转.
 */
public final class AppLayerTools {

    private static final String TAG = AppLayerTools.class.getSimpleName();

    private AppLayerTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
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
}
