/*
 * One homepage function entry with a display name, a description and an icon URL, plus an
 * HZTBanner describing where a tap leads. All fields are read-only through getters, with no
 * setters.
 */
package core_lib.domainbean_model.Homepage;

import java.io.Serializable;

/**
 * 首页的功能入口
 */
public class FunctionBanner implements Serializable {

    private String name;
    private String descript;
    private String iconUrl;
    // 点击后的跳转
    private HZTBanner jump;

    public String getName() {
        return name;
    }

    public String getDescript() {
        return descript;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public HZTBanner getJump() {
        return jump;
    }

    @Override
    public String toString() {
        return "FunctionBanner{" +
                "name='" + name + '\'' +
                ", descript='" + descript + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", jump=" + jump +
                '}';
    }
}
