/*
 * Checks a server reply in a fixed order: it must be a JSONObject, have "status", carry the
 * success code, and have "data". The first check that fails throws a SimpleException.
 */
package com.belratro.belriria.engine_helper.project;

import com.belratro.belriria.sybelia.BandErrorCodeEnum;

import org.json.JSONObject;

import sybelia.engine_helper.interfaces.IServerResponseDataValidityTest;
import sybelia.error_bean.ErrorCodeEnum;
import sybelia.error_bean.SimpleException;

/**
 * 描述 : 测试服务器返回数据有效性.
 */

public final class ServerResponseDataValidityTest implements IServerResponseDataValidityTest {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * 检测服务器返回数据的有效性
     *
     * @param dataExchangeProtocolObject 该参数是数据传播协议对象, 如果为 JSON, 则为 JSONObject 类型
     * @throws SimpleException 数据类型不对, 缺少字段或服务器返回错误码时抛出
     */
    @Override
    public void serverResponseDataValidityTest(Object dataExchangeProtocolObject) throws SimpleException {
        //数据类型是否正确
        if (!(dataExchangeProtocolObject instanceof JSONObject)) {
            // For example, a JSONArray or a raw String reply stops here before any field is read.
            throw new SimpleException(ErrorCodeEnum.Client_NetResponseDataTypeDifferent);
        }

        //此字段是否含有服务器错误字段
        if (!((JSONObject) dataExchangeProtocolObject).has("status")) {
            throw new SimpleException(ErrorCodeEnum.Server_LostErrorCodeField);
        }
        //服务器错误类型
        int errorCode = ((JSONObject) dataExchangeProtocolObject).optInt("status");

        // optString yields an empty string when "msg" is absent.
        String errorMessage = ((JSONObject) dataExchangeProtocolObject).optString("msg");

        // The status is compared before "data" is checked. A failed request without data therefore
        // reports the server's own status and msg, not a missing-data error.
        if(errorCode != BandErrorCodeEnum.Server_Custom_Error_Success.getCode()){
            // The server's status value becomes the exception's error code unchanged.
            throw new SimpleException(errorCode, errorMessage);
        }

        //是否含有 Response 最主要的数据
        if (!((JSONObject) dataExchangeProtocolObject).has("data")) {
            throw new SimpleException(ErrorCodeEnum.Server_LostDataField);
        }
    }
}
