package com.belratro.belriria.network_interface_model;

import com.belratro.belriria.BelriRiaBandSDK;

/**
 * 说明: 这个是本项目所有网络请求接口的Url常量.
 */
public final class UrlConstantForThisProject {

    /**
     * 服务器的主路径.
     */
    public static final String MainPtah = "";

    /**
     * 绑定手环的url路径
     */
    public static final String SpecialPath_bind = "bind";

    /**
     * 解绑手环的url路径
     */
    public static final String SpecialPath_unbind = "unbind";

    /**
     * sendlog
     */
    public static final String SpecialPath_sendlog = "sendlog";

    private UrlConstantForThisProject() {
    }

    /**
     * 获取主要部分的url路径.
     */
    public static final String getMainUrl() {
        if (BelriRiaBandSDK.getInstance.isDebug()) {
            return "http://192.168.1.123:8101";
        } else {
            return "http://band-api.example";
        }
    }
}
