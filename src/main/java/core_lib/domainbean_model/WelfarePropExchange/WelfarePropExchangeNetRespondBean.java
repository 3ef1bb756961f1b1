/*
 * Holds the remaining count from the reply. No setter exists, so an unfilled bean reports 0, which
 * looks the same as an exhausted activity.
 */
package core_lib.domainbean_model.WelfarePropExchange;

/**
 * 兑换后活动剩余的道具数.
 */
public final class WelfarePropExchangeNetRespondBean {

    private int remainingPropNumber;

    public int getRemainingPropNumber() {
        return remainingPropNumber;
    }

    @Override
    public String toString() {
        return "WelfarePropExchangeNetRespondBean{" +
                "remainingPropNumber=" + remainingPropNumber +
                '}';
    }
}
