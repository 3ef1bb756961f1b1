/*
 * Builds the parameters for fetching a post's comment list, always sending postId and adding
 * paging fields only when an anchor is given.
 */
package core_lib.domainbean_model.CommentList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class CommentListParseNetRequestDomainBeanToDD
        implements IParseNetRequestDomainBeanToDataDictionary<CommentListNetRequestBean> {

    @Override
    public final Map<String, String> parseNetRequestBeanToDataDictionary(CommentListNetRequestBean netRequestBean) throws Exception {
        if(netRequestBean.getPosts() == null) throw new Exception("posts 不能为空!");

        final Map<String, String> requestDataDictionary = new HashMap<String, String>();
        // With a non-empty anchor id, the anchor goes under time and the direction's value under
        // forward; with a null or "" anchor, neither key is sent.
        if(!TextUtils.isEmpty(netRequestBean.getAnchorId())){
            requestDataDictionary.put("time", netRequestBean.getAnchorId());
            requestDataDictionary.put("forward", netRequestBean.getDirection().getValue());
        }

        // postId is added in every case, and the null check on posts above guards this call.
        requestDataDictionary.put("postId", netRequestBean.getPosts().getPostsId());

        return requestDataDictionary;
    }
}
