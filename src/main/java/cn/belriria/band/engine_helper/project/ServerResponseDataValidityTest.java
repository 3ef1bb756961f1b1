/*
 * Checks a response envelope before its data is used. The payload must be a JSONObject whose
 * status equals the success code and which has a data field. Each failed check throws a
 * SimpleException with its own error code.
 */
package cn.belriria.band.engine_helper.project;

import cn.belriria.band.sybelia.BandErrorCodeEnum;
import cn.belriria.core.sybelia.engine_helper.interfaces.IServerResponseDataValidityTest;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.error_bean.SimpleException;

import org.json.JSONObject;

/**
 * 本类用来校验服务器请求结果是否正确.
 */
public final class ServerResponseDataValidityTest implements IServerResponseDataValidityTest {

    private final String TAG = getClass().getSimpleName();

    /**
     * 校验服务器请求结果是否正确.
     * @param netData
     *      网络请求结果.
     * @throws SimpleException
     *      数据校验失败或者有错误时抛出.
     */
    @Override
    public void serverResponseDataValidityTest(Object netData) throws SimpleException {
        // The type is checked first so the cast below cannot fail; a null payload also fails
        // instanceof and gets the type-mismatch error.
        if(!(netData instanceof JSONObject)) {
            throw new SimpleException(ErrorCodeEnum.Client_NetResponseDataTypeDifferent);
        }
        JSONObject jsonObject = (JSONObject) netData;
        //取出错误代码, 如果没有错误代码的话, 说明此次请求结果是不正确的.
        if(!jsonObject.has("status")) {
            throw new SimpleException(ErrorCodeEnum.Server_LostErrorCodeField);
        }
        //服务器错误码
        int errorCode = jsonObject.optInt("status");
        //服务器反回的错误码对应的信息
        String message = jsonObject.optString("msg");
        //如果返回的错误码不是 成功, 就直接抛出异常
        if(errorCode != BandErrorCodeEnum.Server_Custom_Error_Success.getCode()) {
            // The status was read with optInt, which yields 0 for a non-numeric value, so such a
            // status is compared as 0; the server's own status and msg are passed through, so
            // callers see the server's code rather than a client one.
            throw new SimpleException(errorCode, message);
        }
        //错误码是成功的, 就判断数据是否存在.
        if(!jsonObject.has("data")) {
            // Data is checked only after a success status, so an error response without data
            // reports its status error instead.
            throw new SimpleException(ErrorCodeEnum.Server_LostDataField);
        }
    }
}
