/*
 * Supplies custom HTTP headers by returning null on every call, not an empty map.
 */
package com.belratro.belriria.engine_helper.project;

import java.util.Map;

import sybelia.engine_helper.interfaces.ICustomHttpHeaders;

/**
 * 不添加自定义 Header.
 */
public class CustomHttpHeaders implements ICustomHttpHeaders {

    @Override
    public Map<String, String> customHttpHeaders() {
        return null;
    }
}
