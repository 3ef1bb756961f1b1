/*
 * Holds the answer to the latest-theme query. Its fields have no setters, so whatever parses the
 * response must fill them.
 */
package cn.belriria.thememanage.domainbean_model.Theme;

public class ThemeNetRespondBean {

    /**
     * When false, the helper skips validation, so the version and URL may be null.
     */
    private boolean isHasTheme;

    private String themeVersion;

    private String themeDownloadUrl;

    public boolean isHasTheme() {
        return isHasTheme;
    }

    public String getThemeVersion() {
        return themeVersion;
    }

    public String getThemeDownloadUrl() {
        return themeDownloadUrl;
    }

    @Override
    public String toString() {
        return "ThemeNetRespondBean{" +
                "isHasTheme=" + isHasTheme +
                ", themeVersion='" + themeVersion + '\'' +
                ", themeDownloadUrl='" + themeDownloadUrl + '\'' +
                '}';
    }
}
