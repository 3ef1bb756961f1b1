/*
 * Holds the single share URL field of a bind response, which defaults to an empty string and is
 * exposed only through a getter.
 */
package cn.belriria.band.network_interface_model.BindBand;

/**
 * 绑定手环的网络响应Bean.
 */
public class BindBandNetRespondBean {

    /**
     * 深度为1,广度为1的传输协议实体对象成员.
     */
    private String shareUrl = "";

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String toString() {
        return "BindBandNetRespondBean{" +
                "shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
