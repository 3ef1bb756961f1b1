/*
 * Immutable holder for the user id and band device model passed to the unbind command. The command
 * reads the model's MAC address and name and the user id to build its network request.
 */
package cn.belriria.band.sdk_command_model.UnbindDevice;

import cn.belriria.band.sdk_command_model.BandDeviceModel;

public class BelriRiaBandUnbindDeviceRequestBean {
    private final String userId;
    private final BandDeviceModel bandDeviceModel;

    /**
     * Neither argument is checked for null; the unbind command dereferences bandDeviceModel, so a
     * null model fails only when the request is built.
     */
    public BelriRiaBandUnbindDeviceRequestBean(String userId, BandDeviceModel bandDeviceModel) {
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
