package cn.belriria.band.sdk_command_model.SearchDevices;

/**
 * Search
 */

public class BelriRiaBandSearchDevicesRequestBean {
}
