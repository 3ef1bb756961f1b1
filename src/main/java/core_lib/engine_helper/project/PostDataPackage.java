/*
 * Wraps request parameters in the HTTP engine's RequestParams; a null or empty map gives an empty
 * RequestParams rather than null, and the unchecked generic return expects callers to take a
 * RequestParams.
 */
package core_lib.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.IPostDataPackage;
import cn.belriria.core.sybelia.http_engine.tools.RequestParams;

import java.util.Map;

public class PostDataPackage implements IPostDataPackage {

    @Override
    public <T> T packageNetRequestParams(String fullUrl, Map<String, String> netRequestParams) {
        if (netRequestParams == null || netRequestParams.size() <= 0) {
            // 没有请求参数时返回空的参数对象
            return (T) new RequestParams();
        }

        return (T) new RequestParams(netRequestParams);
    }
}
