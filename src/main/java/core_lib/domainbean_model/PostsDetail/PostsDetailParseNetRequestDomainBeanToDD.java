/*
 * Builds the parameter map for a posts detail request, where the posts id is required and sent
 * under the key postId.
 */
package core_lib.domainbean_model.PostsDetail;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/*
       +--------------------------------------------------+
       |                                                  |
       |             实际项目的网络请求参数类               |
       |                                                  |
       +--------------------------------------------------+
 */
final public class PostsDetailParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<PostsDetailNetRequestBean>
{
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(PostsDetailNetRequestBean netRequestDomainBean) throws Exception
    {
        // TextUtils.isEmpty treats null and an empty string alike, so either one aborts with an
        // exception before any map is built.
        if(TextUtils.isEmpty(netRequestDomainBean.getPostsId()))
            throw new Exception("postsId 不能为空!");

        Map<String, String> map = new HashMap<>();

        // The getter is getPostsId but the key written is postId, the same key the news HTML
        // content request uses.
        map.put("postId", netRequestDomainBean.getPostsId());

        return map;
    }
}
