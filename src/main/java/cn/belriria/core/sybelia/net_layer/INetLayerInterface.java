/*
 * Joins domain-bean requests, file download, file upload, cookie clearing and cookie reading into
 * one interface, so a single network-layer implementation serves them all; each request method
 * returns an INetRequestHandle.
 */
package cn.belriria.core.sybelia.net_layer;

import cn.belriria.core.sybelia.net_layer.domainbean.IHttpRequestForDomainBean;
import cn.belriria.core.sybelia.net_layer.file.IHttpRequestForDownloadFile;
import cn.belriria.core.sybelia.net_layer.file.IHttpRequestForUploadFile;

public interface INetLayerInterface
		extends IHttpRequestForDomainBean, IHttpRequestForDownloadFile, IHttpRequestForUploadFile,
		IClearCookie, IGetCookie {

}
