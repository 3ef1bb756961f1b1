/*
 * Holds the device address, device name and user id for an unbind request. It has no setters, and
 * the parser class reads it only through the three getters.
 */
package cn.belriria.band.network_interface_model.UnbindBand;

public class UnbindBandNetRequestBean {
    private String deviceAddress = "";
    private String deviceName = "";
    private String userId = "";

    /**
     * The arguments replace the empty-string defaults as given, so a null argument leaves that
     * field null; the parser rejects null and empty values later.
     */
    public UnbindBandNetRequestBean(String deviceAddress, String deviceName, String userId) {
        this.deviceAddress = deviceAddress;
        this.deviceName = deviceName;
        this.userId = userId;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "BindBandNetRequestBean{" +
                "deviceAddress='" + deviceAddress + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
