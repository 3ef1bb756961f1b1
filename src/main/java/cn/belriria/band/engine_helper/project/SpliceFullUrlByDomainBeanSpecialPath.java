/*
 * Builds a request URL by joining the server URL and the path with one slash; "base" and
 * "user/login" give "base/user/login", and a base of "base/" gives "base//user/login".
 */
package cn.belriria.band.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.ISpliceFullUrlByDomainBeanSpecialPath;

/**
 * 特殊域名请求拼接.
 */
public class SpliceFullUrlByDomainBeanSpecialPath implements ISpliceFullUrlByDomainBeanSpecialPath {

    @Override
    public String fullUrlByDomainBeanSpecialPath(String dominBeanServerUrl, String dominBeanSpecialPath) {
        return dominBeanServerUrl + "/" + dominBeanSpecialPath;
    }
}
