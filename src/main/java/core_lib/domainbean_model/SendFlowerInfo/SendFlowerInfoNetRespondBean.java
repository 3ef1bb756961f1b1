/*
 * Holds the single number returned by the weekly flower-info query. There is no setter, so the
 * count stays 0 unless the reply sets it.
 */
package core_lib.domainbean_model.SendFlowerInfo;

public class SendFlowerInfoNetRespondBean {

    // 当前登录用户本周送给明星的鲜花数
    private int flowerNumberThisWeek;

    public int getFlowerNumberThisWeek() {
        return flowerNumberThisWeek;
    }

    @Override
    public String toString() {
        return "SendFlowerInfoNetRespondBean{" +
                "flowerNumberThisWeek=" + flowerNumberThisWeek +
                '}';
    }
}
