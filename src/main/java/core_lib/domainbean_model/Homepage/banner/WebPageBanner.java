/*
 * Marks a banner that exposes a web page URL to open.
 */
package core_lib.domainbean_model.Homepage.banner;

/**
 * 表示在Banner里面显示的是一个网页.
 */
public interface WebPageBanner {
    String getWebpageUrl();
}
