/*
 * Builds the parameter map for a tip request from the post held by the bean, sending its id under
 * postId.
 */
package core_lib.domainbean_model.Tip;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class TipParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<TipNetRequestBean>
{

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary( TipNetRequestBean netRequestDomainBean ) throws Exception
    {

        // Only the post object is checked here, and its id is put into the map as returned,
        // without an emptiness check.
        if( netRequestDomainBean.getPosts() == null )
        {
            throw new Exception( "posts 不能为空!" );
        }

        final Map<String, String> params = new HashMap<String, String>();
        params.put( "postId", netRequestDomainBean.getPosts().getPostsId() );

        return params;
    }
}
