/*
 * Immutable request for tipping coins to a target. The tip type, the target's id and the coin
 * count are fixed in the constructor and read by NewTipParseNetRequestBeanToDD when it builds the
 * form.
 */
package core_lib.domainbean_model.NewTip;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 打赏 (海浪币).
 */
public final class NewTipNetRequestBean {

    private final GlobalConstant.TipTypeEnum tipType;
    private final String tipObjectId;
    /**
     * Sent as given; nothing here checks that the count is positive.
     */
    private final int coinNum;

    public NewTipNetRequestBean(GlobalConstant.TipTypeEnum tipType, String tipObjectId, int coinNum) {
        this.tipType = tipType;
        this.tipObjectId = tipObjectId;
        this.coinNum = coinNum;
    }

    public GlobalConstant.TipTypeEnum getTipType() {
        return tipType;
    }

    public String getTipObjectId() {
        return tipObjectId;
    }

    public int getCoinNum() {
        return coinNum;
    }

    @Override
    public String toString() {
        return "NewTipNetRequestBean{" +
                "tipType=" + tipType +
                ", tipObjectId='" + tipObjectId + '\'' +
                ", coinNum=" + coinNum +
                '}';
    }
}
