/*
 * Turns the raw OkHttp response body into a JSONObject and reports every failure as a
 * SimpleException carrying an ErrorCodeEnum code.
 */
package core_lib.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.INetResponseRawEntityDataUnpack;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.error_bean.SimpleException;

import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * OkHttp 引擎返回的是 byte[], 这里把它解包成 JSONObject.
 */
public class NetResponseRawEntityDataUnpackForOkHttp implements INetResponseRawEntityDataUnpack {

    @Override
    public Object unpackNetResponseRawEntityDataToDataExchangeProtocolObject(Object rawEntityData) throws SimpleException {
        // The type test runs before the cast, so a null, non-byte[] or zero-length body is
        // reported as no response data rather than as a cast or parse error.
        if (!(rawEntityData instanceof byte[]) || ((byte[]) rawEntityData).length == 0) {
            throw new SimpleException(ErrorCodeEnum.Server_NoResponseData);
        }
        try {
            // Text that is not a JSON object, such as a JSON array or HTML, makes the constructor
            // throw and is reported as a data type mismatch.
            return new JSONObject(new String((byte[]) rawEntityData, Charset.forName("UTF-8")));
        } catch (Exception e) {
            throw new SimpleException(ErrorCodeEnum.Client_NetResponseDataTypeDifferent);
        }
    }
}
