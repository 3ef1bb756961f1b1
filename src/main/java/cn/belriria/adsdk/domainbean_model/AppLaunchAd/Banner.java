/*
 * Read-only serializable banner record that exposes a category, a cover image URL and a content
 * string. There are no setters, so the protected fields can only be filled by subclasses, code in
 * the same package or deserialization.
 */
package cn.belriria.adsdk.domainbean_model.AppLaunchAd;

import java.io.Serializable;

public class Banner implements Serializable, cn.belriria.core.banner.Banner {
    /**
     * 内容类别
     */
    protected int    category;
    /**
     * 运营位对应的封面图片地址
     */
    protected String coverImageUrl;
    /**
     * 对应category所标识的对象
     */
    protected String content;

    public int getCategory() {
        return category;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "Banner{" +
                "category=" + category +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
