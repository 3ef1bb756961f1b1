/*
 * Builds the parameters for deleting a comment from a post: the comment's id, the post's id and a
 * comment type code taken from the post's type.
 */
package core_lib.domainbean_model.DeleteComment;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public final class DeleteCommentParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<DeleteCommentNetRequestBean> {

    @Override
    public final Map<String, String> parseNetRequestBeanToDataDictionary(DeleteCommentNetRequestBean netRequestBean) throws Exception {
        // Both objects are checked before the map is built, and a missing one throws with its
        // field name.
        if(netRequestBean.getDeleteComment() == null) throw new Exception("deleteComment 不能为空!");
        if(netRequestBean.getSourcePosts() == null) throw new Exception("sourcePosts 不能为空!");

        final Map<String, String> vDataDictionary = new HashMap<String, String>();
        vDataDictionary.put("commentId", netRequestBean.getDeleteComment().getCommentId());
        vDataDictionary.put("postId", netRequestBean.getSourcePosts().getPostsId());
        // commentType is taken from the source post's type, not from the deleted comment, and is
        // sent as the code's string form.
        vDataDictionary.put("commentType", netRequestBean.getSourcePosts().getPostsType().getCommentType().getCode() + "");

        return vDataDictionary;
    }

}
