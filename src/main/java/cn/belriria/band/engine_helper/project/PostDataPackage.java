/*
 * Wraps request parameters into a RequestParams, which is returned as whatever type the caller
 * asks for.
 */
package cn.belriria.band.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.IPostDataPackage;
import cn.belriria.core.sybelia.http_engine.tools.RequestParams;

import java.util.Map;

/**
 * object封装成POST的参数类型
 */
public class PostDataPackage implements IPostDataPackage {

    @Override
	public <T> T packageNetRequestParams(String post, Map<String, String> netRequestParams) {
        // A null map and an empty map both yield an empty RequestParams, so callers never get null
        // back.
        if (netRequestParams != null && netRequestParams.size() > 0) {
            T t;
            // The cast to T is unchecked; a caller expecting some other type fails at its own
            // assignment.
            t = (T) new RequestParams(netRequestParams);
            return t;
        }else{
            T t;
            t = (T) new RequestParams();
            return t;
        }
    }
}
