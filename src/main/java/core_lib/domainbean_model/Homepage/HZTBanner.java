/*
 * Adapts an ad SDK banner into this app's banner: its category code is looked up as a
 * BanderTypeEnum through GlobalConstant.valueOfCode, and its cover image URL and content are
 * passed to Banner.
 */
package core_lib.domainbean_model.Homepage;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 本app使用的运营位 (跳转目标). 与 {@link Banner} 相同, 也可以由广告SDK的运营位 (category 是数字码) 转换得到.
 */
public class HZTBanner extends Banner {

    public HZTBanner() {
    }

    public HZTBanner(cn.belriria.adsdk.domainbean_model.AppLaunchAd.Banner sdkBanner) {
        super(GlobalConstant.valueOfCode(GlobalConstant.BanderTypeEnum.class, sdkBanner.getCategory()),
                sdkBanner.getCoverImageUrl(), sdkBanner.getContent());
    }
}
