/*
 * Decodes the raw response bytes as UTF-8 text and parses that text as a JSON object.
 */
package cn.belriria.band.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.INetResponseRawEntityDataUnpack;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.error_bean.SimpleException;

import org.json.JSONObject;

/**
 * 网络请求返回的数据拆包器: OkHttp 引擎交来的 byte[] (UTF-8 的 JSON) 转为 JSONObject.
 */
public class NetResponseRawEntityDataUnpackForOkHttp implements INetResponseRawEntityDataUnpack {

    @Override
    public Object unpackNetResponseRawEntityDataToDataExchangeProtocolObject(Object rawEntityData) throws SimpleException {
        try {
            return new JSONObject(new String((byte[]) rawEntityData, "UTF-8"));
        } catch (Exception e) {
            // Any failure becomes a SimpleException carrying code -1006 and the cause's message.
            // That includes an argument that is not a byte[], a null argument, or text that is not
            // a JSON object.
            throw new SimpleException(ErrorCodeEnum.Client_NetResponseDataTypeDifferent.getCode(), e.getLocalizedMessage());
        }
    }
}
