/*
 * Homepage response bringing together the star's info, the function entries, the latest
 * footprints, and one travel item with a flag telling whether it is the next travel. Both lists
 * start as empty ArrayLists, so their getters give empty lists rather than null when the fields
 * are left untouched. The getters return the live lists, so changes made by callers stay in this
 * bean.
 */
package core_lib.domainbean_model.Homepage;

import core_lib.domainbean_model.FootPrintList.FootPrint;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.TravelList.Travel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomepageNetRespondBean implements Serializable {

    private LoginNetRespondBean starInfo;
    private List<FunctionBanner> functionBanners = new ArrayList<>();
    private List<FootPrint> starLatestFootprint = new ArrayList<>();
    // 行程: 有下个行程时是下个行程, 否则是最近的一个行程
    private Travel travel;
    private boolean isHasNextTravel;

    public LoginNetRespondBean getStarInfo() {
        return starInfo;
    }

    public List<FunctionBanner> getFunctionBanners() {
        return functionBanners;
    }

    public List<FootPrint> getStarLatestFootprint() {
        return starLatestFootprint;
    }

    public Travel getTravel() {
        return travel;
    }

    public boolean isHasNextTravel() {
        return isHasNextTravel;
    }

    @Override
    public String toString() {
        return "HomepageNetRespondBean{" +
                "starInfo=" + starInfo +
                ", functionBanners=" + functionBanners +
                ", starLatestFootprint=" + starLatestFootprint +
                ", travel=" + travel +
                ", isHasNextTravel=" + isHasNextTravel +
                '}';
    }
}
