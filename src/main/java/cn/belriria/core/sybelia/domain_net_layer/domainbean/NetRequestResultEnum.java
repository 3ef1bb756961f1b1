package cn.belriria.core.sybelia.domain_net_layer.domainbean;

/**
 * Results of the network request.
 *
 */
public enum NetRequestResultEnum {

    /**
     * Request is successful.
     */
    SUCCESS,

    /**
     * Request failed.
     */
    FAILURE,

    /**
     * Request Canceled.
     */
    CANCEL
}
