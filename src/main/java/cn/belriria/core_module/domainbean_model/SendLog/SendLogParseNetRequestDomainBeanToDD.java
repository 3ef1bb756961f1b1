/*
 * Converts a send-log request bean into the string map of request parameters, requiring an event
 * type and adding the event value only when one is present.
 */
package cn.belriria.core_module.domainbean_model.SendLog;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class SendLogParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SendLogNetRequestBean>
{

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary( SendLogNetRequestBean netRequestBean ) throws Exception
    {

        // TextUtils.isEmpty treats null and "" alike, so either one throws here before any map is
        // built.
        if( TextUtils.isEmpty( netRequestBean.getEventType() ) )
        {
            throw new Exception( "eventType 不能为空!" );
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put( "eventType", netRequestBean.getEventType() );
        if( !TextUtils.isEmpty( netRequestBean.getEventValue() ) )
        {
            params.put( "eventValue", netRequestBean.getEventValue() );
        }

        return params;
    }
}
