/*
 * Converts a topic detail request bean into a map holding just the topic id, and throws when that
 * id is null or empty, so no map is built without it.
 */
package core_lib.domainbean_model.TopicDetail;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class TopicDetailParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<TopicDetailNetRequestBean>
{

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary( TopicDetailNetRequestBean netRequestDomainBean ) throws Exception
    {
        // TextUtils.isEmpty covers both null and "", so either case throws before the map exists.
        if( TextUtils.isEmpty( netRequestDomainBean.getTopicId() ) )
        {
            throw new Exception( "topicId 不能为空!" );
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put( "topicId", netRequestDomainBean.getTopicId() );

        return params;
    }
}
