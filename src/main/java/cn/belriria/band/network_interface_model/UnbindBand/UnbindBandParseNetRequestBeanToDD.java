/*
 * Turns an unbind request bean into the string map of parameters sent with the request. It checks
 * device address, then user id, then device name, and throws on the first one that is null or
 * empty, so no partial map is ever returned. Otherwise the map holds exactly the three keys
 * deviceAddress, userId and deviceName.
 */
package cn.belriria.band.network_interface_model.UnbindBand;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

public class UnbindBandParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<UnbindBandNetRequestBean> {

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(UnbindBandNetRequestBean unbindBandNetRequestBean) throws Exception {
        Map<String, String> params = new HashMap<>();

        // TextUtils.isEmpty treats null and "" alike, so a null field fails here too, and the
        // message names the first missing field in this order.
        if (TextUtils.isEmpty(unbindBandNetRequestBean.getDeviceAddress())) {
            throw new Exception("deviceAddress 不能为空!");
        }
        if (TextUtils.isEmpty(unbindBandNetRequestBean.getUserId())) {
            throw new Exception("userId 不能为空!");
        }
        if (TextUtils.isEmpty(unbindBandNetRequestBean.getDeviceName())) {
            throw new Exception("deviceName 不能为空!");
        }

        params.put("deviceAddress", unbindBandNetRequestBean.getDeviceAddress());
        params.put("userId", unbindBandNetRequestBean.getUserId());
        params.put("deviceName", unbindBandNetRequestBean.getDeviceName());

        return params;
    }
}
