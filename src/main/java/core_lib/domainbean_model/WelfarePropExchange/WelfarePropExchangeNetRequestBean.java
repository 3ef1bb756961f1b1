/*
 * Pairs the target WelfareActivity with how many props to spend. The activity reference is kept as
 * given, so later setPropRemainingNumber calls on it show through here. propNumber is not checked,
 * so zero or negative values pass unchanged.
 */
package core_lib.domainbean_model.WelfarePropExchange;

import core_lib.domainbean_model.WelfareActivityList.WelfareActivity;

/**
 * 用道具兑换福利活动.
 */
public final class WelfarePropExchangeNetRequestBean {

    private final WelfareActivity welfareActivity;
    private final int propNumber;

    public WelfarePropExchangeNetRequestBean(WelfareActivity welfareActivity, int propNumber) {
        this.welfareActivity = welfareActivity;
        this.propNumber = propNumber;
    }

    public WelfareActivity getWelfareActivity() {
        return welfareActivity;
    }

    public int getPropNumber() {
        return propNumber;
    }

    @Override
    public String toString() {
        return "WelfarePropExchangeNetRequestBean{" +
                "welfareActivity=" + welfareActivity +
                ", propNumber=" + propNumber +
                '}';
    }
}
