/*
 * Callbacks for a domain-bean request's outcome; each one receives the cancellation query, so a
 * handler can check whether the request was cancelled.
 */
package core_lib.sybelia.net_layer.domainbean;

import core_lib.sybelia.net_layer.INetRequestIsCancelled;

public interface IDomainBeanRequestAsyncHttpResponseListener {
    void onSuccess(INetRequestIsCancelled netRequestIsCancelled, Object model);
    void onFailure(INetRequestIsCancelled netRequestIsCancelled, int statusCode, Throwable error);
}
