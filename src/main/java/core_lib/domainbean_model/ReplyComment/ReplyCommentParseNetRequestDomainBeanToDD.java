/*
 * Builds the parameters for replying to a comment. The post id and the comment type code come from
 * the posts object, and the comment id comes from the comment object.
 */
package core_lib.domainbean_model.ReplyComment;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final public class ReplyCommentParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<ReplyCommentNetRequestBean>
{
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(ReplyCommentNetRequestBean netRequestDomainBean) throws Exception
    {
        // Posts is checked first, then comment, then content, and the first failure aborts.
        if(netRequestDomainBean.getPosts() == null)
            throw new Exception("posts 不能为空!");
        else if(netRequestDomainBean.getComment() == null)
            throw new Exception("comment 不能为空!");
        else if(TextUtils.isEmpty(netRequestDomainBean.getContent()))
            throw new Exception("content 不能为空!");

        Map<String, String> map = new HashMap<>();

        map.put("postId", netRequestDomainBean.getPosts().getPostsId());
        map.put("commentId", netRequestDomainBean.getComment().getCommentId());
        map.put("content", netRequestDomainBean.getContent());
        // The comment type is reached through posts, then its postsType, then commentType, then
        // code, and is turned into text by concatenation.
        map.put("commentType", "" + netRequestDomainBean.getPosts().getPostsType().getCommentType().getCode());

        return map;
    }
}
