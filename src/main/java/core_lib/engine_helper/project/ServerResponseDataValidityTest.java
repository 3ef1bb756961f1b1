/*
 * Checks that a server reply is a JSON object with a status field, and turns every non-success
 * status into a SimpleException carrying the server's code and msg. A success reply must also
 * contain data, and the method then returns normally. The token-invalid status additionally logs,
 * sends a debug log and, only if a user is logged in, sends a local token-invalid broadcast before
 * throwing.
 */
package core_lib.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.IServerResponseDataValidityTest;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.error_bean.SimpleException;
import cn.belriria.core.utils.DebugLog;

import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppErrorCodeEnum;
import core_lib.toolutils.ToolsForThisProject;

import org.json.JSONObject;

/**
 * 服务器返回的结果集合合法性测试对象
 */
public final class ServerResponseDataValidityTest implements IServerResponseDataValidityTest {

    /**
     * 日志TAG标识
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * 对http请求返回的数据进行测试
     *
     * @param httpResponseData http返回的数据, 必须是JSONObject
     * @throws SimpleException 抛出模块定制异常
     */
    @Override
    public void serverResponseDataValidityTest(Object httpResponseData) throws SimpleException {
        if (!(httpResponseData instanceof JSONObject))
            throw new SimpleException(ErrorCodeEnum.Client_NetResponseDataTypeDifferent);

        // 获取结果字段
        JSONObject json = (JSONObject) httpResponseData;

        // 首先判断JSONObject是否含有异常错误码
        if (!json.has("status")) {
            throw new SimpleException(ErrorCodeEnum.Server_LostErrorCodeField);
        }

        // optInt gives 0 for a non-numeric status, and optString gives an empty msg when msg is
        // absent, so both values are always usable in the checks below.
        int errCode = json.optInt("status");
        String errMsg = json.optString("msg");

        if (errCode == AppErrorCodeEnum.Server_Custom_Error_Success.getCode()) {
            // 服务器向客户端返回了成功码, 现在判断返回数据中是否存在 data字段
            if (!json.has("data")) {
                throw new SimpleException(ErrorCodeEnum.Server_LostDataField);
            }
        } else {
            // 处理特殊情况: 如果检测到token失效, 则记录日志并通知重新登录
            if (errCode == AppErrorCodeEnum.Server_Custom_Error_TokenInvalid.getCode()) {
                DebugLog.e(TAG, "用户token无效, 请重新登录.");
                ToolsForThisProject.sendDebugLog(GlobalConstant.DebugLogTypeEnum.UserUnknownLogout, "服务器返回错误码 300011, token无效, 请重新登录.");

                // 发本地Token无效广播
                if (LoginManageSingleton.getInstance.isHasLoginUser()) {
                    // Without a logged-in user the broadcast is skipped, but the exception below
                    // is still thrown.
                    ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.TokenInvalid);
                }
            }

            // Reached for every non-success code, the token-invalid one included.
            throw new SimpleException(errCode, errMsg);
        }
    }
}
