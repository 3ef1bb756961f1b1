/*
 * Empty result handed to onSdkSuccess after an unbind; reporting success is the whole answer.
 */
package cn.belriria.band.sdk_command_model.UnbindDevice;

public class BelriRiaBandUnbindDeviceRespondBean {

    public BelriRiaBandUnbindDeviceRespondBean() {
    }
}
