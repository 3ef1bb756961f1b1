/*
 * Subclass of AsyncHttpClient's RequestParams that mirrors its constructors and declares
 * getParamString and getParamsList public, each simply returning the superclass result.
 */
package cn.belriria.core.sybelia.http_engine;

import com.loopj.android.http.RequestParams;

import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class MyRequestParams extends RequestParams {

	public MyRequestParams() {
	}

	public MyRequestParams(Map<String, String> source) {
		super(source);
	}

	/**
	 * Arguments are alternating keys and values.
	 */
	public MyRequestParams(Object... keysAndValues) {
		super(keysAndValues);
	}

	public MyRequestParams(String key, String value) {
		super(key, value);
	}

	@Override
	public String getParamString() {
		return super.getParamString();
	}

	@Override
	public List<BasicNameValuePair> getParamsList() {
		return super.getParamsList();
	}

}
