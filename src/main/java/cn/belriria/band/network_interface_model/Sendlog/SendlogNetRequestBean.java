/*
 * Carries one log event to send: its type plus the device address, device name and user id. All
 * four fields are set only by the constructor, and the getters read them back. toString prints
 * them for logging.
 */
package cn.belriria.band.network_interface_model.Sendlog;

import cn.belriria.band.global_data_cache.BelriRiaBandGlobalConstant;

/**
 * sendlog的网络请求Bean.
 */
public class SendlogNetRequestBean {

    /**
     * sendlog 事件类型
     */
    private BelriRiaBandGlobalConstant.LogEnum eventTypeEnum;

    /**
     * 深度为1,广度为1的传输协议实体对象成员.
     */
    private String deviceAddress = "";
    private String deviceName = "";
    private String userId = "";

    /**
     * 构造器.
     */
    public SendlogNetRequestBean(BelriRiaBandGlobalConstant.LogEnum eventTypeEnum
            , String deviceAddress, String deviceName, String userId) {
        // These assignments replace the field initializers on every construction. A null argument
        // is therefore stored as null; the initializer does not act as a fallback.
        this.eventTypeEnum = eventTypeEnum;
        this.deviceAddress = deviceAddress;
        this.deviceName = deviceName;
        this.userId = userId;
    }

    public BelriRiaBandGlobalConstant.LogEnum getEventTypeEnum() {
        return eventTypeEnum;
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

    /**
     * Shows the string fields in single quotes and prints the enum through its own toString.
     */
    @Override
    public String toString() {
        return "SendlogNetRequestBean{" +
                "eventTypeEnum=" + eventTypeEnum +
                ", deviceAddress='" + deviceAddress + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
