package com.belratro.belriria.engine_helper.project;

import sybelia.engine_helper.interfaces.ISpliceFullUrlByDomainBeanSpecialPath;

/**
 * 描述 : 拼接 Request 的全 Url 的方法.
 */

public class SpliceFullUrlByDomainBeanSpecialPath implements ISpliceFullUrlByDomainBeanSpecialPath {
    @Override
    public String fullUrlByDomainBeanSpecialPath(String mainUrl, String specialPath) {
        // Joins with exactly one slash and no trimming: "base" and "path" give "base/path", and
        // "base/" and "/path" give "base///path".
        return mainUrl +"/"+ specialPath;
    }
}
