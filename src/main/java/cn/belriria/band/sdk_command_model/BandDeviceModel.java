/*
 * Value object for a band device, identified by its address. Only name and address are serialized;
 * signal strength and the bound flag are transient, so they come back as 0 and false after
 * deserializing. Equality and hash use the address alone, so models with the same address but
 * different names or signal values count as one device, including inside the bind request's own
 * equality.
 */
package cn.belriria.band.sdk_command_model;

import java.io.Serializable;

// 仅序列化设备名称和地址
public class BandDeviceModel implements Serializable{

    private String deviceName = "";
    private String deviceAddress = "";

    private transient int signalStrong;
    private transient boolean isBound;

    public BandDeviceModel() {}

    public BandDeviceModel(String deviceName, String deviceAddress) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    public String getName() {
        return deviceName;
    }

    public String getMacAddress() {
        return deviceAddress;
    }

    public void setSignalStrong(int signalStrong) {
        this.signalStrong = signalStrong;
    }

    public int getSignalStrong() {
        return signalStrong;
    }

    @Override
    public String toString() {
        return "BraceletDeviceModel{" +
                "deviceName='" + deviceName + '\'' +
                ", deviceAddress='" + deviceAddress + '\'' +
                ", signalStrong=" + signalStrong +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }

        BandDeviceModel that = (BandDeviceModel) o;

        // Null-safe address comparison in which two null addresses are equal; for example ("Band",
        // "AA") equals ("Other", "AA").
        return !(deviceAddress != null ? !deviceAddress.equals(that.deviceAddress) : that.deviceAddress != null);

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the address, with 0 for a null address, so equal models
        // always share a hash.
        return deviceAddress != null ? deviceAddress.hashCode() : 0;
    }

    public boolean isBound() {
        return isBound;
    }

    public void setBound(boolean bound) {
        isBound = bound;
    }
}
