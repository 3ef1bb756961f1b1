/*
 * Adds no behaviour of its own: both constructors delegate to MyRequestParams, and the second
 * seeds it from the given map.
 */
package cn.belriria.core.sybelia.http_engine.tools;

import java.util.Map;

import cn.belriria.core.sybelia.http_engine.MyRequestParams;

/**
 * 请求参数, 由项目的 PostDataPackage 创建, 由 HTTP 引擎编码.
 */
public class RequestParams extends MyRequestParams {

    public RequestParams() {
    }

    public RequestParams(Map<String, String> source) {
        super(source);
    }
}
