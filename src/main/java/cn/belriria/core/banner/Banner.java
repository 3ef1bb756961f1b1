package cn.belriria.core.banner;

/**
 * 运营位 (banner) 的公共部分: 轮播控件 BannerView 只需要封面图片地址.
 */
public interface Banner {

    /**
     * 运营位对应的封面图片地址
     */
    String getCoverImageUrl();
}
