/*
 * One row of the flower ranking, pairing the giver's user information with the number of flowers
 * given this week; both fields are read-only through getters, with no setters.
 */
package core_lib.domainbean_model.GiveFlowerList;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

import java.io.Serializable;

/**
 * 送花排行榜中的一项: 送花的人和他本周送的花数.
 */
public class GiveFlower implements Serializable {

    private LoginNetRespondBean giverInfo;
    private int flowerNumberThisWeek;

    public LoginNetRespondBean getGiverInfo() {
        return giverInfo;
    }

    public int getFlowerNumberThisWeek() {
        return flowerNumberThisWeek;
    }

    @Override
    public String toString() {
        return "GiveFlower{" +
                "giverInfo=" + giverInfo +
                ", flowerNumberThisWeek=" + flowerNumberThisWeek +
                '}';
    }
}
