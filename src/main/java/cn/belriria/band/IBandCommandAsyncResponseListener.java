/*
 * Band command listener type; all callbacks come from the generic respond-bean listener.
 */
package cn.belriria.band;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;

public abstract class IBandCommandAsyncResponseListener<RespondBean> extends IRespondBeanAsyncResponseListener<RespondBean> {
}
