package cn.belriria.core.sybelia.domain_layer.model;

/**
 * NetRequestBean carrying an additional, more specific url.
 */
public abstract class AMoreUrlNetRequestBean {

    /**
     * This is null until setMoreUrlString is called. It is stored as given, with no checks.
     */
    private String moreUrlString;

    /**
     * Get the more specific url.
     *
     * @return More specific url.
     */
    public String getMoreUrlString() {
        return this.moreUrlString;
    }

    /**
     * Set specific url for network requests only.
     *
     * @param moreUrlString Url in string format.
     */
    public void setMoreUrlString(String moreUrlString) {
        this.moreUrlString = moreUrlString;
    }
}
