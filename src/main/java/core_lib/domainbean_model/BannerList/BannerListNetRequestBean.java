/*
 * Holds the banner list type as the request's only parameter. The value is fixed at construction
 * and may be null.
 */
package core_lib.domainbean_model.BannerList;

import core_lib.global_data_cache.GlobalConstant;

/**
 * banner 列表 (话题页/福利页).
 */
public final class BannerListNetRequestBean {

    private final GlobalConstant.BannerListTypeEnum bannerListTypeEnum;

    public BannerListNetRequestBean(GlobalConstant.BannerListTypeEnum bannerListTypeEnum) {
        this.bannerListTypeEnum = bannerListTypeEnum;
    }

    public GlobalConstant.BannerListTypeEnum getBannerListTypeEnum() {
        return bannerListTypeEnum;
    }

    @Override
    public String toString() {
        return "BannerListNetRequestBean{" +
                "bannerListTypeEnum=" + bannerListTypeEnum +
                '}';
    }
}
