/*
 * Gathers the server URL pieces: fixed path segments for each request type, plus a base URL chosen
 * at call time from the SDK's debug flag.
 */
package cn.belriria.band.network_interface_model;

import cn.belriria.band.BelriRiaBandSDK;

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
        // The base is chosen on every call, so a change to the debug flag or the system property
        // takes effect on the next call. In debug mode the property overrides the local default.
        if (BelriRiaBandSDK.getInstance.isDebug()) {
            // 调试服务器地址来自系统属性 band.server.url, 默认为本机.
            return System.getProperty("band.server.url", "http://127.0.0.1:8101");
        } else {
            return "http://band-api.example";
        }
    }
}
