/*
 * Builds the posts list request parameters in three passes over the list type. The first pass
 * checks that Star and TopicPosts carry params. The second picks the cache tag whose stored anchor
 * gives the paging position. The third adds the user or topic id. Time and forward are added
 * together only when an anchor exists.
 */
package core_lib.domainbean_model.PostsList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;

import java.util.HashMap;
import java.util.Map;

final public class PostsListParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<PostsListNetRequestBean>
{
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(PostsListNetRequestBean netRequestDomainBean) throws Exception
    {
        // Switching on a null enum throws NullPointerException, so this check guards all three
        // switches below.
        if(netRequestDomainBean.getType() == null)
            throw new Exception("type 不能为空!");

        switch(netRequestDomainBean.getType())
        {
            // Only Star and TopicPosts require params; every other type passes with params absent.
            case Star:
            case TopicPosts:
                if(TextUtils.isEmpty(netRequestDomainBean.getParams()))
                    throw new Exception("Star/Topic params 不能为空!");
                break;
        }

        Map<String, String> map = new HashMap<>();

        /* 将指定的参数放入map中 */
        String anchorId = "";
        // Types with no case here, such as TopicTopPosts, keep the empty anchor and so send no
        // time or forward.
        switch(netRequestDomainBean.getType())
        {
            case Star:
                anchorId = CacheManageSingletonForHZT.getInstance.getListAnchorId(CacheManageSingletonForHZT.CacheTagEnum.StarPostsList, netRequestDomainBean.getDirection());
                break;
            case TopicPosts:
                // Unlike the other tags, this lookup also takes the topic id from params.
                anchorId = CacheManageSingletonForHZT.getInstance.getListAnchorId(CacheManageSingletonForHZT.CacheTagEnum.TopicPostsList, netRequestDomainBean.getDirection(), netRequestDomainBean.getParams());
                break;
            case News:
                anchorId = CacheManageSingletonForHZT.getInstance.getListAnchorId(CacheManageSingletonForHZT.CacheTagEnum.NewsPostsList, netRequestDomainBean.getDirection());
                break;
            case Images:
                anchorId = CacheManageSingletonForHZT.getInstance.getListAnchorId(CacheManageSingletonForHZT.CacheTagEnum.ImagesPostsList, netRequestDomainBean.getDirection());
                break;
            case User:
                // The User type reads its anchor from the FansPostsList tag.
                anchorId = CacheManageSingletonForHZT.getInstance.getListAnchorId(CacheManageSingletonForHZT.CacheTagEnum.FansPostsList, netRequestDomainBean.getDirection());
                break;
        }
        if(!TextUtils.isEmpty(anchorId))
        {
            map.put("time", anchorId);
            map.put("forward", GlobalConstant.ListRequestDirectionEnum.valueOf(netRequestDomainBean.getDirection().name()).getValue());
        }

        // Star sends params as userId, both topic types send it as topicId, and other types add
        // nothing.
        switch(netRequestDomainBean.getType())
        {
            case Star:
                map.put("userId", netRequestDomainBean.getParams());
                break;
            case TopicTopPosts:
            case TopicPosts:
                map.put("topicId", netRequestDomainBean.getParams());
                break;
        }

        return map;
    }
}
