/*
 * Immutable holder of the user id and the band to forget, which the forget command reads to build
 * its unbind network request.
 */
package cn.belriria.band.sdk_command_model.ForgetDevice;

import cn.belriria.band.sdk_command_model.BandDeviceModel;

public class BelriRiaBandForgetDeviceRequestBean {

    private final String userId;
    /**
     * Only this model's MAC address and name are sent in the unbind request.
     */
    private final BandDeviceModel bandDeviceModel;

    public BelriRiaBandForgetDeviceRequestBean(String userId, BandDeviceModel bandDeviceModel) {
        this.userId = userId;
        this.bandDeviceModel = bandDeviceModel;
    }

    public String getUserId() {
        return userId;
    }

    public BandDeviceModel getBandDeviceModel() {
        return bandDeviceModel;
    }

    @Override
    public String toString() {
        return "IDoPlayBraceletBindDeviceRequestBean{" +
                "userId='" + userId + '\'' +
                ", braceletDeviceModel=" + bandDeviceModel +
                '}';
    }
}
