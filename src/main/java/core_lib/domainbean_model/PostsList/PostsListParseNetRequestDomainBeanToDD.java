package core_lib.domainbean_model.PostsList;

import android.text.TextUtils;

import core_lib.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import core_lib.sybelia.domainbean_cache_layer.CacheManageSingleton;

import java.util.HashMap;
import java.util.Map;

final public class PostsListParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<PostsListNetRequestBean>
{
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(PostsListNetRequestBean netRequestDomainBean) throws Exception
    {
        if(netRequestDomainBean.getType() == null)
            throw new Exception("type 不能为空!");

        switch(netRequestDomainBean.getType())
        {
            case Star:
            case TopicPosts:
                if(TextUtils.isEmpty(netRequestDomainBean.getParams()))
                    throw new Exception("Star/Topic params 不能为空!");
                break;
        }

        Map<String, String> map = new HashMap<>();

        /* 将指定的参数放入map中 */
        String anchorId = "";
        switch(netRequestDomainBean.getType())
        {
            case Star:
                anchorId = CacheManageSingleton.getInstance.getListAnchorId(CacheManageSingleton.CacheTagEnum.StarPostsList, netRequestDomainBean.getDirection());
                break;
            case TopicPosts:
                anchorId = CacheManageSingleton.getInstance.getListAnchorId(CacheManageSingleton.CacheTagEnum.TopicPostsList, netRequestDomainBean.getDirection(), netRequestDomainBean.getParams());
                break;
            case News:
                anchorId = CacheManageSingleton.getInstance.getListAnchorId(CacheManageSingleton.CacheTagEnum.NewsPostsList, netRequestDomainBean.getDirection());
                break;
            case Images:
                anchorId = CacheManageSingleton.getInstance.getListAnchorId(CacheManageSingleton.CacheTagEnum.ImagesPostsList, netRequestDomainBean.getDirection());
                break;
            case User:
                anchorId = CacheManageSingleton.getInstance.getListAnchorId(CacheManageSingleton.CacheTagEnum.FansPostsList, netRequestDomainBean.getDirection());
                break;
        }
        if(!TextUtils.isEmpty(anchorId))
        {
            map.put("time", anchorId);
            map.put("forward", netRequestDomainBean.getDirection().getValue());
        }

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
