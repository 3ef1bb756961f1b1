/*
 * Turns a response payload into the requested bean class with Gson, using the domain-bean type
 * adapter factory, and reports any failure as a SimpleException.
 */
package cn.belriria.band.engine_helper.project;

import cn.belriria.band.network_interface_model.DomainBeanGsonTypeAdapterFactory;
import cn.belriria.core.sybelia.engine_helper.interfaces.IParseNetResponseDataToNetRespondBean;
import cn.belriria.core.sybelia.error_bean.ErrorCodeEnum;
import cn.belriria.core.sybelia.error_bean.SimpleException;
import cn.belriria.core.utils.DebugLog;

import com.google.gson.GsonBuilder;

public class ParseNetResponseDataToNetRespondBean implements IParseNetResponseDataToNetRespondBean {

    private final String TAG = getClass().getSimpleName();

    @Override
    public <NetRespondBean> NetRespondBean parseNetResponseDataToNetRespondBean(Object netData, Class<?> netResponseBeanClass) throws SimpleException {
        try{
            // A new builder and a new Gson are made on each call, so nothing is shared between
            // parses.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory());
            // toString() turns the payload, such as a JSONObject, back into JSON text for Gson;
            // the cast to NetRespondBean is unchecked.
            return (NetRespondBean) gsonBuilder.create().fromJson(netData.toString(), netResponseBeanClass);
        }catch (Exception e) {
            DebugLog.e(TAG, "警报!警报!警报!       从JSON反射 NetRespondBean 失败, 原因 = " + e.getLocalizedMessage());
            // Every exception, including one from a null netData or from malformed JSON, is logged
            // and rethrown with the Client_CreateNetRespondBeanFailed code and the original
            // message.
            throw new SimpleException(ErrorCodeEnum.Client_CreateNetRespondBeanFailed.getCode(), e.getLocalizedMessage());
        }
    }
}
