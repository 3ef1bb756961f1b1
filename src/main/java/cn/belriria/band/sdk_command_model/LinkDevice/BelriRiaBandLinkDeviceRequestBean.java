/*
 * Immutable holder of the band to link; the link command connects to its MAC address and later
 * stores it as the current linked band.
 */
package cn.belriria.band.sdk_command_model.LinkDevice;

import cn.belriria.band.sdk_command_model.BandDeviceModel;

public class BelriRiaBandLinkDeviceRequestBean {

    private final BandDeviceModel bandDeviceModel;

    public BelriRiaBandLinkDeviceRequestBean(BandDeviceModel bandDeviceModel) {
        this.bandDeviceModel = bandDeviceModel;
    }

    public BandDeviceModel getBandDeviceModel() {
        return bandDeviceModel;
    }

    @Override
    public String toString() {
        return "BelriRiaBandLinkDeviceRequestBean{" +
                "bandDeviceModel=" + bandDeviceModel +
                '}';
    }
}
