/*
 * Holds the prop code and quantity of one prop purchase. Both are fixed at construction, and the
 * response carries the logged-in user's updated data.
 */
package core_lib.domainbean_model.BuyProp;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 购买道具
 */
public class BuyPropNetRequestBean {

    private final GlobalConstant.PropCodeEnum propCode;
    /**
     * Stored as given. No range is checked here, so zero or negative counts pass through.
     */
    private final int propNumber;

    public BuyPropNetRequestBean(GlobalConstant.PropCodeEnum propCode, int propNumber) {
        this.propCode = propCode;
        this.propNumber = propNumber;
    }

    public GlobalConstant.PropCodeEnum getPropCode() {
        return propCode;
    }

    public int getPropNumber() {
        return propNumber;
    }

    @Override
    public String toString() {
        return "BuyPropNetRequestBean{" +
                "propCode=" + propCode +
                ", propNumber=" + propNumber +
                '}';
    }
}
