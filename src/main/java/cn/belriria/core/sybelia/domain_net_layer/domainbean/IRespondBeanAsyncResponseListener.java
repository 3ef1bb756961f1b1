package cn.belriria.core.sybelia.domain_net_layer.domainbean;

import cn.belriria.core.sybelia.error_bean.ErrorBean;

/**
 * 异步请求过程中的回调.
 */
public abstract class IRespondBeanAsyncResponseListener<NetRespondBean> {

    /**
     * 开始请求.
     */
    public void onBegin() {
    }

    /**
     * Callback when the network request is successful.
     * NetRespondBean has been formed.
     * You can receive the return value <NetRespondBean>.
     *
     * @param respondBean NetRespondBean is a data object with a strongly typed structure.
     */
    public void onSuccess(NetRespondBean respondBean) {
    }

    /**
     * Callback when the network requests fail.
     *
     * @param errorBean Error Info.
     */
    public void onFailure(ErrorBean errorBean) {

    }

    /**
     * End of request.
     */
    public void onEnd() {
    }

    /**
     * End of network request
     *
     * @param requestResult Network request results.
     * @param netRespondBean NetRespondBean Data object with strong typed structure.
     * @param error Faulty object.
     */
    public void onEnd(NetRequestResultEnum requestResult, NetRespondBean netRespondBean, ErrorBean error) {
    }
}
