package com.belratro.belriria.network_interface_model.Sendlog;

/**
 * sendlog的网络响应Bean.
 */
public class SendlogNetRespondBean {

}
