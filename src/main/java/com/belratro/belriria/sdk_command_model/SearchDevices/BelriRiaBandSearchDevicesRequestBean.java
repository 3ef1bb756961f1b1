package com.belratro.belriria.sdk_command_model.SearchDevices;

/**
 * Search
 */

public class BelriRiaBandSearchDevicesRequestBean {
}
