/*
 * Adds no custom headers: customHttpHeaders returns null, not an empty map.
 */
package core_lib.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.ICustomHttpHeaders;

import java.util.Map;

public class CustomHttpHeaders implements ICustomHttpHeaders {
    @Override
    public Map<String, String> customHttpHeaders() {
        Map<String, String> headers = null;

        return headers;
    }
}
