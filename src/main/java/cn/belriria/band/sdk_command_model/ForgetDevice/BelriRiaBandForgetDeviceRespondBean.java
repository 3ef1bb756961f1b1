/*
 * Carries no data; receiving it means the unbind succeeded.
 */
package cn.belriria.band.sdk_command_model.ForgetDevice;

public class BelriRiaBandForgetDeviceRespondBean {
}
