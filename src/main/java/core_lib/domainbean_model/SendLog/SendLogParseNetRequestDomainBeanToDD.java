package core_lib.domainbean_model.SendLog;

import core_lib.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class SendLogParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SendLogNetRequestBean>
{

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary( SendLogNetRequestBean netRequestBean ) throws Exception
    {

        if( netRequestBean.getEventTypeEnum() == null )
        {
            throw new Exception( "eventType 不能为空!" );
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put( "eventType", "" + netRequestBean.getEventTypeEnum().getCode() );

        return params;
    }
}
