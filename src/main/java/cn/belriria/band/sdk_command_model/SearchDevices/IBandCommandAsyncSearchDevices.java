package cn.belriria.band.sdk_command_model.SearchDevices;

import cn.belriria.band.IBandCommandAsyncResponseListener;
import cn.belriria.band.sdk_command_model.BandDeviceModel;

import java.util.List;

/**
 * Used to retrieve the collection of found devices
 *
 */
public abstract class IBandCommandAsyncSearchDevices extends IBandCommandAsyncResponseListener<BelriRiaBandSearchDevicesRespondBean> {

    /**
     * Execute the interface asynchronously and update the search result.
     *
     * @param deviceModels Returns the collection of devices that were found
     */
    public abstract void onSearchUpdate(List<BandDeviceModel> deviceModels);
}
