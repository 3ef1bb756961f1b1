/*
 * Wraps request parameters in MyRequestParams; a null or empty map gives a parameterless instance.
 * The httpRequestMethod argument is not used.
 */
package com.belratro.belriria.engine_helper.project;

import java.util.Map;

import sybelia.engine_helper.interfaces.IPostDataPackage;
import sybelia.http_engine.MyRequestParams;

public class PostDataPackage implements IPostDataPackage {


    @Override
    public <T> T packageNetRequestParams(String httpRequestMethod, Map<String, String> requestParamsDictionary) {
        if (requestParamsDictionary == null || requestParamsDictionary.size() <= 0) {
            // The unchecked cast means the caller's T must be MyRequestParams or a supertype of
            // it.
            return (T) new MyRequestParams();
        }

        return (T) new MyRequestParams(requestParamsDictionary);
    }
}
