/*
 * Converts the server's parsed response into a typed respond bean by turning it into a string with
 * toString and reading that back with Gson, using the project's type adapter factory. Any failure
 * is logged and rethrown as a SimpleException carrying the client error code for failed bean
 * creation.
 */
package core_lib.engine_helper.project;

import cn.belriria.core.sybelia.engine_helper.interfaces.IParseNetResponseDataToNetRespondBean;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.error_bean.SimpleException;
import cn.belriria.core.utils.DebugLog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory;

public class ParseNetResponseDataToNetRespondBean implements IParseNetResponseDataToNetRespondBean {
    /**
     * 日志TAG标识
     */
    private final String TAG = this.getClass().getSimpleName();

    @Override
    public <NetRespondBean> NetRespondBean parseNetResponseDataToNetRespondBean(Object parsedResponseData, Class<?> netRespondBeanClass) throws SimpleException {
        try {
            // A new Gson is built on each call, so the adapter factory is registered before every
            // parse.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory());
            Gson gson = gsonBuilder.create();
            // A null parsedResponseData fails in toString and lands in the catch below, the same
            // as malformed JSON; the unchecked cast relies on netRespondBeanClass matching the
            // caller's type parameter.
            NetRespondBean netRespondBean = (NetRespondBean) gson.fromJson(parsedResponseData.toString(), netRespondBeanClass);

            return netRespondBean;
        } catch (Exception e) {
            DebugLog.e(TAG, "警报!警报!警报!       从JSON反射 NetRespondBean 失败, 原因 = " + e.getLocalizedMessage());
            throw new SimpleException(ErrorCodeEnum.Client_CreateNetRespondBeanFailed.getCode(), e.getLocalizedMessage());
        }
    }
}
