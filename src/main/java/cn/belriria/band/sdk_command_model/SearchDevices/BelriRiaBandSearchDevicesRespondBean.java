/*
 * Holds the bands found by a search, handed over when the search timer finishes with at least one
 * device.
 */
package cn.belriria.band.sdk_command_model.SearchDevices;

import cn.belriria.band.sdk_command_model.BandDeviceModel;

import java.util.ArrayList;
import java.util.List;

public class BelriRiaBandSearchDevicesRespondBean {

    private final List<BandDeviceModel> deviceModels = new ArrayList<BandDeviceModel>();

    public BelriRiaBandSearchDevicesRespondBean(List<BandDeviceModel> deviceModels) {
        // Copies the entries, so later changes to the command's list leave this result unchanged.
        this.deviceModels.addAll(deviceModels);
    }

    public List<BandDeviceModel> getDeviceModels() {
        return deviceModels;
    }

    @Override
    public String toString() {
        return "IDoPlayBraceletSearchDevicesRespondBean{" +
                "deviceModels=" + deviceModels +
                '}';
    }
}
