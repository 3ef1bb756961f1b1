/*
 * Unpacks the server's JSON response by returning its "data" member through JSONObject.opt, which
 * yields null when that member is absent; an argument that is not a JSONObject fails the cast with
 * ClassCastException.
 */
package core_lib.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.IGetServerResponseDataValidityData;
import cn.belriria.core.sybelia.error_bean.SimpleException;

import org.json.JSONObject;

/**
 * 服务器返回的数据通过有效性测试后, 取出其中的 data 字段.
 */
public class GetServerResponseDataValidityData implements IGetServerResponseDataValidityData {

    @Override
    public Object serverResponseDataValidityData(Object oriServerData) throws SimpleException {
        return ((JSONObject) oriServerData).opt("data");
    }
}
