/*
 * Builds the app's web page addresses from one base URL and holds the star topic ids. It also maps
 * level enums to icon resources and derives the FileProvider authority from the package name. The
 * URL constants are computed once, when the class is first loaded.
 */
package com.tools;

import cn.belriria.core.utils.ApplicationSingleton;

import core_lib.global_data_cache.GlobalConstant;

/**
 * App layer constants: the help and agreement web pages, the star's own topics, level icons and
 * the FileProvider authority.
 */
public class AppLayerConstant {

    /**
     * The web pages live under one base URL: -Dapp.webpage.url=http://127.0.0.1:PORT/... points it
     * elsewhere (default: the stub server on this machine).
     */
    private static final String WebPageBaseURL = System.getProperty("app.webpage.url", "http://127.0.0.1:8100/webpage/");

    /**
     * These strings are fixed when the class loads. A later change to the app.webpage.url property
     * does not affect them.
     */
    public static final String UserAgreementURL = WebPageBaseURL + "user_agreement.html";
    public static final String ReSigninRules = WebPageBaseURL + "resignin_rules.html";
    public static final String HowtoGetPeibanzhixin = WebPageBaseURL + "how_to_get_peibanzhixin.html";
    public static final String HowToGetTaoGuide = WebPageBaseURL + "how_to_get_tao_guide.html";
    public static final String HowToGetGiveFlowerURL = WebPageBaseURL + "how_to_get_give_flower.html";
    public static final String ExpURL = WebPageBaseURL + "exp.html";
    /** 官网 (新版本下载失败时去这里更新) */
    public static final String OfficialSiteURL = WebPageBaseURL + "download.html";

    /**
     * 明星专用话题: the topics that the star's own posts go to.
     */
    public enum StarTopicEnum {
        /**
         * The id is the key used for the topic. The name is the Chinese label shown with it.
         */
        Star_Normal_Topic("star_normal_topic", "明星帖子"),
        Star_Audio_Topic("star_audio_topic", "明星语音");

        private final String id;
        private final String name;

        StarTopicEnum(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Delegates to the enum, so userLevel must not be null.
     */
    public static int getUserLevelIcon(GlobalConstant.UserLevelEnum userLevel) {
        return userLevel.getIcon();
    }

    /**
     * 0 (no image) for a user who is no VIP.
     */
    public static int getVIPLevelCircleSmallIcon(GlobalConstant.VIPLevelEnum vipLevel) {
        return vipLevel.getVipCircleSmallResId();
    }

    /**
     * The authority of the app's FileProvider (declared in the manifest with this name).
     */
    public static String getProviderAuthority() {
        // Appends ".fileprovider" to the running application's package name. For example, a
        // package "a.b" gives "a.b.fileprovider".
        return ApplicationSingleton.getInstance.getApplication().getPackageName() + ".fileprovider";
    }
}
