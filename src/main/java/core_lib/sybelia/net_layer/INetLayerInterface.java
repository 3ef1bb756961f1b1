/*
 * Gathers every network-layer capability into one type, so a caller can depend on a single
 * implementation: domain-bean requests, file download and upload, localized failure text for both
 * request kinds, and cookie clearing.
 */
package core_lib.sybelia.net_layer;

import core_lib.sybelia.net_layer.domainbean.IHttpRequestForDomainBean;
import core_lib.sybelia.net_layer.domainbean.INetLayerFailureDescriptionForDomainBean;
import core_lib.sybelia.net_layer.file.IHttpRequestForDownloadFile;
import core_lib.sybelia.net_layer.file.IHttpRequestForUploadFile;
import core_lib.sybelia.net_layer.file.INetLayerFailureDescriptionForFile;

public interface INetLayerInterface extends IHttpRequestForDomainBean, IHttpRequestForDownloadFile, IHttpRequestForUploadFile,
        INetLayerFailureDescriptionForDomainBean, INetLayerFailureDescriptionForFile, IClearCookie {
}
