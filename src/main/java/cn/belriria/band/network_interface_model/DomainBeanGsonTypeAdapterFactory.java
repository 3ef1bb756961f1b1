/*
 * Gson treats a null from create as "not handled here", so this factory handles no type and leaves
 * every type to Gson's other adapters.
 */
package cn.belriria.band.network_interface_model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 说明: 这个是本项目的网络引擎"将网络请求和网络响应的领域Bean转化为JSON的数据字典"数据字典的工厂类.
 */
public class DomainBeanGsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
