/*
 * Serializable weekly flower summary for one star: the top givers this week, how many people gave
 * this week, and the all-time total received. The giver list starts empty, so its getter returns
 * an empty list rather than null when the reply omits it. Both counts default to 0.
 */
package core_lib.domainbean_model.StarHomePageDetail;

import core_lib.domainbean_model.GiveFlowerList.GiveFlower;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 明星本周收到的鲜花: 本周送花排行 (前几名), 本周送花人数, 历史收到的鲜花总数.
 */
public class FlowerListThisWeek implements Serializable {

    private List<GiveFlower> giverTopListThisWeek = new ArrayList<>();
    private int giverTotalThisWeek;
    private int historyTotal;

    public List<GiveFlower> getGiverTopListThisWeek() {
        return giverTopListThisWeek;
    }

    public int getGiverTotalThisWeek() {
        return giverTotalThisWeek;
    }

    public int getHistoryTotal() {
        return historyTotal;
    }

    @Override
    public String toString() {
        return "FlowerListThisWeek{" +
                "giverTopListThisWeek=" + giverTopListThisWeek +
                ", giverTotalThisWeek=" + giverTotalThisWeek +
                ", historyTotal=" + historyTotal +
                '}';
    }
}
