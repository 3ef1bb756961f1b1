/*
 * Turns a news HTML content request into a single-entry parameter map keyed postId, and refuses to
 * build one without a posts id.
 */
package core_lib.domainbean_model.NewsHtmlContent;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final public class NewsHtmlContentParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<NewsHtmlContentNetRequestBean>
{
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(NewsHtmlContentNetRequestBean netRequestDomainBean) throws Exception
    {
        // Null and empty ids both fail here, so the returned map always holds the id.
        if(TextUtils.isEmpty(netRequestDomainBean.getPostsId()))
            throw new Exception("postsId 不能为空!");

        Map<String, String> map = new HashMap<>();

        map.put("postId", netRequestDomainBean.getPostsId());

        return map;
    }
}
