/*
 * Turns a report request bean into a one-entry parameter map holding the post id, and refuses to
 * build it when the id is missing.
 */
package core_lib.domainbean_model.Report;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class ReportParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<ReportNetRequestBean>
{

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary( ReportNetRequestBean netRequestDomainBean ) throws Exception
    {

        if( TextUtils.isEmpty( netRequestDomainBean.getPostsId() ) )
        {
            throw new Exception( "postsId 不能为空!" );
        }

        Map<String, String> params = new HashMap<String, String>();
        // Only the key string reaches the map, so the key stays postId even though the getter is
        // named getPostsId.
        params.put( "postId", netRequestDomainBean.getPostsId() );

        return params;
    }
}
