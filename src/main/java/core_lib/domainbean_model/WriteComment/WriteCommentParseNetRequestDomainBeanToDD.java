/*
 * Validates a write-comment request and maps it to three parameters: the comment text, the id of
 * the source post, and a comment type taken from that post's type. Empty content or a missing
 * source post throws an Exception.
 */
package core_lib.domainbean_model.WriteComment;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class WriteCommentParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<WriteCommentNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(WriteCommentNetRequestBean netRequestBean) throws Exception {
        if (TextUtils.isEmpty(netRequestBean.getContent())) {
            throw new Exception("content 不能为空!");
        }

        if (netRequestBean.getSourcePosts() == null) {
            throw new Exception("sourcePosts 不能为空!");
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", netRequestBean.getContent());
        params.put("postId", netRequestBean.getSourcePosts().getPostsId());
        // The comment type is derived in two steps, from the post's type to that type's comment
        // type, and the resulting code is sent as text.
        params.put("commentType", "" +  netRequestBean.getSourcePosts().getPostsType().getCommentType().getCode());
        return params;
    }
}
