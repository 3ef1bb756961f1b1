/*
 * Builds the two parameters for deleting a reply to a comment: the comment's id under commentId
 * and the post's id under postId.
 */
package core_lib.domainbean_model.DeleteCommentReply;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class DeleteCommentReplyParseNetRequestDomainBeanToDD
implements IParseNetRequestDomainBeanToDataDictionary<DeleteCommentReplyNetRequestBean> {

    @Override
    public final Map<String, String> parseNetRequestBeanToDataDictionary(DeleteCommentReplyNetRequestBean netRequestBean)
            throws Exception {
        // The comment and post objects must be non-null; their ids go into the map without a check
        // of their own, and unlike comment deletion no commentType is sent.
        if(netRequestBean.getComment() == null) throw new Exception("comment 不能为空!");
        if(netRequestBean.getPosts() == null) throw new Exception("posts 不能为空!");

        final Map<String, String> vDataDictionary = new HashMap<String, String>();
        vDataDictionary.put("commentId", netRequestBean.getComment().getCommentId());
        vDataDictionary.put("postId", netRequestBean.getPosts().getPostsId());

        return vDataDictionary;
    }
}
