/*
 * Immutable request to give a prop: it names the prop by GlobalConstant.PropCodeEnum, the count,
 * and the receiving user's id, all set in the constructor.
 */
package core_lib.domainbean_model.GiveProp;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 给某个用户赠送道具
 */
public class GivePropNetRequestBean {

    private final GlobalConstant.PropCodeEnum propCode;
    /**
     * The count is taken as given; the constructor does no range check, so zero or negative counts
     * pass through unchanged.
     */
    private final int propNumber;
    private final String receiver;

    public GivePropNetRequestBean(GlobalConstant.PropCodeEnum propCode, int propNumber, String receiver) {
        this.propCode = propCode;
        this.propNumber = propNumber;
        this.receiver = receiver;
    }

    public GlobalConstant.PropCodeEnum getPropCode() {
        return propCode;
    }

    public int getPropNumber() {
        return propNumber;
    }

    public String getReceiver() {
        return receiver;
    }

    @Override
    public String toString() {
        return "GivePropNetRequestBean{" +
                "propCode=" + propCode +
                ", propNumber=" + propNumber +
                ", receiver='" + receiver + '\'' +
                '}';
    }
}
