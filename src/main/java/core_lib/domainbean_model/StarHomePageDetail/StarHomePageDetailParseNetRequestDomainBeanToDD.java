/*
 * Maps a star home page request bean to a parameter map containing only starId, and throws instead
 * of building a map when the id is null or empty.
 */
package core_lib.domainbean_model.StarHomePageDetail;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class StarHomePageDetailParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<StarHomePageDetailNetRequestBean>
{

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary( StarHomePageDetailNetRequestBean netRequestBean ) throws Exception
    {

        if( TextUtils.isEmpty( netRequestBean.getStarId() ) )
        {
            throw new Exception( "starId 不能为空!" );
        }

        Map<String, String> params = new HashMap<String, String>();
        // The id is copied unchanged with no trimming, so " 12" would be sent with its leading
        // space.
        params.put( "starId", netRequestBean.getStarId() );

        return params;
    }
}
