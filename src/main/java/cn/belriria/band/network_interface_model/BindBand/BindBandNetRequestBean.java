/*
 * Carries the three values a bind request sends. They are set once in the constructor and read
 * through getters, and value equality is used to compare requests.
 */
package cn.belriria.band.network_interface_model.BindBand;

/**
 * 绑定手环的网络请求Bean.
 */
public class BindBandNetRequestBean {

    /**
     * 深度为1,广度为1的传输协议实体对象成员.
     */
    private String deviceAddress = "";
    private String deviceName = "";
    private String userId = "";

    /**
     * 构造器.
     */
    public BindBandNetRequestBean(String deviceAddress, String deviceName, String userId) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // bean.
        if (o == null || getClass() != o.getClass()) return false;

        BindBandNetRequestBean that = (BindBandNetRequestBean) o;

        // deviceName takes no part in equality, so two beans with the same address and user id but
        // different names compare equal.
        if (deviceAddress != null ? !deviceAddress.equals(that.deviceAddress) : that.deviceAddress != null)
            return false;
        return !(userId != null ? !userId.equals(that.userId) : that.userId != null);

    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals uses, so equal beans hash alike: hash = 31 *
        // hash(deviceAddress) + hash(userId), with a null field counting as 0.
        int result = deviceAddress != null ? deviceAddress.hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
    }
}
