/*
 * Builds search parameters from a topic search bean. The keyword is mandatory, while the topic
 * type and a paging anchor are optional and are added only when set.
 */
package core_lib.domainbean_model.SearchTopic;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class SearchTopicParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SearchTopicNetRequestBean>
{

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary( SearchTopicNetRequestBean netRequestBean ) throws Exception
    {

        if( TextUtils.isEmpty( netRequestBean.getKeyword() ) )
        {
            throw new Exception( "keyword 不能为空!" );
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put( "keyword", netRequestBean.getKeyword() );

        if( netRequestBean.getTopicType() != null )
        {
            // With no topic type set, the map simply has no topicType key.
            params.put( "topicType", "" + netRequestBean.getTopicType().getCode() );
        }

        if( !TextUtils.isEmpty( netRequestBean.getAnchorId() ) )
        {
            // The anchor id is sent under the key time, and forward comes from getDirection(),
            // which must be non-null whenever an anchor is set.
            params.put( "time", netRequestBean.getAnchorId() );
            params.put( "forward", netRequestBean.getDirection().getValue() );
        }


        return params;
    }
}
