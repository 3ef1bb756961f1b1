/*
 * Supplies extra HTTP headers for requests; customHttpHeaders returns null on every call rather
 * than a map.
 */
package cn.belriria.band.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.ICustomHttpHeaders;

import java.util.Map;

/**
 * 自定制请求头.
 */
public class CustomHttpHeaders implements ICustomHttpHeaders {

    @Override
    public Map<String, String> customHttpHeaders() {
        return null;
    }

}
