/*
 * An immutable holder for the one value a bind returns; shareUrl is final and set only by the
 * constructor.
 */
package cn.belriria.band.sdk_command_model.BindDevice;

/**
 * Result of the bind command: the share URL the server gave for this bind.
 */
public class BelriRiaBandBindDeviceRespondBean {

    private final String shareUrl;

    public BelriRiaBandBindDeviceRespondBean(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
