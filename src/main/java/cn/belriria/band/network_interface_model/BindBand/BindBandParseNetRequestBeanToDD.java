/*
 * Turns a bind request bean into the key-value map sent to the server, and rejects the request
 * before any entry is added if a field is missing.
 */
package cn.belriria.band.network_interface_model.BindBand;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

/**
 * 绑定手环的请求接口Bean将其转化为数据字典DD的类.
 */
public class BindBandParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<BindBandNetRequestBean> {

    /**
     * Map keys, spelled the same as the request bean's fields.
     */
    private final String DEVICEADDRESS = "deviceAddress";
    private final String USERID = "userId";
    private final String DEVICENAME = "deviceName";

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(BindBandNetRequestBean netRequestBean) throws Exception {
        Map<String, String> params = new HashMap<String, String>();

        // TextUtils.isEmpty is true for both null and an empty string, so both fail. Checks run in
        // the order address, user id, then name, so only the first missing field is reported.
        if (TextUtils.isEmpty(netRequestBean.getDeviceAddress()))
            throw new Exception("deviceAddress 不能为空!");

        if (TextUtils.isEmpty(netRequestBean.getUserId()))
            throw new Exception("userId 不能为空!");

        if (TextUtils.isEmpty(netRequestBean.getDeviceName()))
            throw new Exception("deviceName 不能为空!");

        // All three values are known to be non-empty here, so every key gets a real value.
        params.put(DEVICEADDRESS, netRequestBean.getDeviceAddress());
        params.put(USERID, netRequestBean.getUserId());
        params.put(DEVICENAME, netRequestBean.getDeviceName());
        return params;
    }
}
