package sybelia.net_layer;

import sybelia.net_layer.domainbean.IHttpRequestForDomainBean;
import sybelia.net_layer.file.IHttpRequestForDownloadFile;
import sybelia.net_layer.file.IHttpRequestForUploadFile;

/**
 * The one contract a network layer implements: domain-bean requests, file download and upload, and
 * cookie access.
 */
public interface INetLayerInterface
		extends IHttpRequestForDomainBean, IHttpRequestForDownloadFile, IHttpRequestForUploadFile,
		IClearCookie, IGetCookie {

}
