/*
 * Tip summary of a post. addTipper can update it locally, and it keeps the avatar list and the
 * total moving together.
 */
package core_lib.domainbean_model.PostsList;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝帖子的打赏信息: 最近打赏人的头像 url 和打赏总人数.
 */
public class TipInfo implements Serializable {

    private List<String> latestTipPeople = new ArrayList<>();
    private int tipPeopleTotal;

    public List<String> getLatestTipPeople() {
        return latestTipPeople;
    }

    public int getTipPeopleTotal() {
        return tipPeopleTotal;
    }

    /**
     * 本地记录一次打赏: 打赏人排在最前面, 总人数 +1.
     */
    public void addTipper(LoginNetRespondBean tipper) {
        // Inserts at the front: for example, [a, b] with a total of 7 becomes [c, a, b] with a
        // total of 8. A null tipper throws before either value changes.
        latestTipPeople.add(0, tipper.getUserIconUrl());
        tipPeopleTotal++;
    }

    @Override
    public String toString() {
        return "TipInfo{" +
                "latestTipPeople=" + latestTipPeople +
                ", tipPeopleTotal=" + tipPeopleTotal +
                '}';
    }
}
