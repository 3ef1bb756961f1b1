/*
 * Joins base and target with one added slash, so base api and target taillist give api/taillist; a
 * trailing slash on base is kept, which doubles it.
 */
package core_lib.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.ISpliceFullUrlByDomainBeanSpecialPath;

/**
 * 基类路径和target网络请求地址拼装后得到最终想要的全路径(所谓全路径就是不带GET请求参数的)
 */
public class SpliceFullUrlByDomainBeanSpecialPath implements ISpliceFullUrlByDomainBeanSpecialPath {
    @Override
    public String fullUrlByDomainBeanSpecialPath(String baseUrl, String targetUrl) {
        return baseUrl + "/" + targetUrl;
    }
}
