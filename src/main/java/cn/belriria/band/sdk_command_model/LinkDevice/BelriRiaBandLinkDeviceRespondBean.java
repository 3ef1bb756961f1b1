/*
 * Carries no data; receiving it means the band is linked.
 */
package cn.belriria.band.sdk_command_model.LinkDevice;

public class BelriRiaBandLinkDeviceRespondBean {
}
