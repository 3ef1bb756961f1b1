/*
 * Input for the bind command, holding the user id and the band device model to bind. Equality and
 * hash combine the user id with the device model's own equality, which looks only at the device
 * address. The bind command uses this equality to decide whether a new request continues earlier
 * progress or starts over.
 */
package cn.belriria.band.sdk_command_model.BindDevice;

import cn.belriria.band.sdk_command_model.BandDeviceModel;

public class BelriRiaBandBindDeviceRequestBean {
    private final String userId;
    private final BandDeviceModel bandDeviceModel;

    public BelriRiaBandBindDeviceRequestBean(String userId, BandDeviceModel bandDeviceModel) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }

        BelriRiaBandBindDeviceRequestBean that = (BelriRiaBandBindDeviceRequestBean) o;

        // Null-safe: two null user ids count as equal. For example, user "u1" with device ("A",
        // "AA") equals user "u1" with device ("B", "AA").
        if (userId != null ? !userId.equals(that.userId) : that.userId != null){
            return false;
        }
        return !(bandDeviceModel != null ? !bandDeviceModel.equals(that.bandDeviceModel) : that.bandDeviceModel != null);

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination of both fields, with 0 for null, which keeps it
        // consistent with equals.
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (bandDeviceModel != null ? bandDeviceModel.hashCode() : 0);
        return result;
    }
}
