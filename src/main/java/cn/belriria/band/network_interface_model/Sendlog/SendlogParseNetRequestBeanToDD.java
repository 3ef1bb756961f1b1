/*
 * Turns a sendlog request bean into the key-value map for the server, where only the event type is
 * required.
 */
package cn.belriria.band.network_interface_model.Sendlog;

import java.util.HashMap;
import java.util.Map;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

/**
 * sendlog的请求接口Bean将其转化为数据字典DD的类.
 */
public class SendlogParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SendlogNetRequestBean> {

    private final String DEVICEADDRESS = "deviceAddress";
    private final String USERID = "userId";
    private final String DEVICENAME = "deviceName";
    private final String EVENTTYPE = "eventType";

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(SendlogNetRequestBean netRequestBean) throws Exception {
        Map<String, String> params = new HashMap<String, String>();

        // Only the event type is checked; it must be present because its code is read on the next
        // line.
        if (netRequestBean.getEventTypeEnum() == null)
            throw new Exception("eventType 不能为空!");

        // Concatenating an empty string turns the numeric code into text, so a code of 2 becomes
        // "2". The other three values are put as they are, null included.
        params.put(EVENTTYPE, netRequestBean.getEventTypeEnum().getCode() + "");
        params.put(DEVICEADDRESS, netRequestBean.getDeviceAddress());
        params.put(USERID, netRequestBean.getUserId());
        params.put(DEVICENAME, netRequestBean.getDeviceName());
        return params;
    }
}
