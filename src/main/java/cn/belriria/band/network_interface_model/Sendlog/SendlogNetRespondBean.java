package cn.belriria.band.network_interface_model.Sendlog;

/**
 * sendlog的网络响应Bean.
 */
public class SendlogNetRespondBean {

}
