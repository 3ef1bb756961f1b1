/*
 * Subclass of the async HTTP library's RequestParams whose constructors pass their arguments
 * straight to the matching parent constructors.
 */
package core_lib.sybelia.http_engine.volley;

import com.loopj.android.http.RequestParams;

import java.util.Map;

public class MyRequestParams extends RequestParams {
    public MyRequestParams() {
        super();
    }

    public MyRequestParams(Map<String, String> source) {
        super(source);
    }

    public MyRequestParams(Object... keysAndValues) {
        super(keysAndValues);
    }

    public MyRequestParams(String key, String value) {
        super(key, value);
    }

    /**
     * The override only delegates, so the encoded parameter string is the parent's output
     * unchanged.
     */
    @Override
    public String getParamString() {
        return super.getParamString();
    }

}
