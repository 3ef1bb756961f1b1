/*
 * Turns the server's data-exchange object into a response bean. It renders the object as text with
 * toString, then deserializes that JSON with Gson, using the project's type adapter factory. Any
 * failure is logged and rethrown as a SimpleException carrying Client_CreateNetRespondBeanFailed
 * and the original message.
 */
package com.belratro.belriria.engine_helper.project;

import com.belratro.belriria.network_interface_model.DomainBeanGsonTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import sybelia.engine_helper.interfaces.IParseNetResponseDataToNetRespondBean;
import sybelia.error_bean.ErrorCodeEnum;
import sybelia.error_bean.SimpleException;

import utils.DebugLog;

/**
 * 描述 : 将服务器返回的数据交换协议对象 (JSON) 反射成 响应 Bean 对象 (具体对象).
 */

public class ParseNetResponseDataToNetRespondBean implements IParseNetResponseDataToNetRespondBean {

    private final String TAG = this.getClass().getSimpleName();

    @Override
    public <NetRespondBean> NetRespondBean parseNetResponseDataToNetRespondBean(Object dataExchangeProtocolObject, Class<?> netRespondBeanClass) throws SimpleException {
        NetRespondBean respondBean;
        try {
            // A new Gson instance, with the adapter factory registered, is built on every call.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory());
            Gson gson = gsonBuilder.create();

            // A null input throws NullPointerException here, which the catch below turns into a
            // SimpleException.
            String jsonString = dataExchangeProtocolObject.toString();

            // The cast is unchecked, so if the caller's NetRespondBean type does not match
            // netRespondBeanClass, the ClassCastException appears at the caller, not here.
            respondBean = (NetRespondBean) gson.fromJson(jsonString, netRespondBeanClass);
        } catch (Exception e) {
            DebugLog.e(TAG, "警报!警报!警报!       从JSON反射 NetRespondBean 失败, 原因 = " + e.getLocalizedMessage());

            throw new SimpleException(ErrorCodeEnum.Client_CreateNetRespondBeanFailed.getCode(), e.getLocalizedMessage());
        }

        return respondBean;
    }
}
