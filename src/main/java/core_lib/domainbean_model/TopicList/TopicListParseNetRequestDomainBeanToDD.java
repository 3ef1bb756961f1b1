/*
 * Builds paging parameters for a topic list. The offset normally comes from the bean, but for the
 * Hot and UserFollow sort types it is replaced by the size of the list already held in
 * CacheManageSingletonForHZT under the matching tag, so the next page starts after the cached
 * items. The sort type is required, while the topic type is optional and also picks which hot
 * cache is read.
 */
package core_lib.domainbean_model.TopicList;

import core_lib.global_data_cache.GlobalConstant;
import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;

import java.util.HashMap;
import java.util.Map;

public final class TopicListParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<TopicListNetRequestBean>
{

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary( TopicListNetRequestBean netRequestBean ) throws Exception
    {

        if( netRequestBean.getSortType() == null )
        {
            throw new Exception( "sortType 不能为空!" );
        }

        Map<String, String> params = new HashMap<String, String>();

        // The bean's offset is the default and is kept for sort types the switch does not handle,
        // and for Hot with a topic type other than Normal or Audio.
        int offset = netRequestBean.getOffset();

        switch( netRequestBean.getSortType() )
        {
            case Hot:
                if( netRequestBean.getTopicType() == null )
                {
                    // Each cache lookup is cast to TopicListNetRespondBean and read directly, so
                    // the entry for the tag must exist and hold that type. For example, 20 cached
                    // items give offset "20" whatever value the bean held.
                    offset = ( (TopicListNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag( CacheManageSingletonForHZT.CacheTagEnum.HotTopicListAll ) ).getList().size();
                }
                else
                {
                    if( netRequestBean.getTopicType() == GlobalConstant.TopicTypeEnum.Normal )
                    {
                        offset = ( (TopicListNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag( CacheManageSingletonForHZT.CacheTagEnum.HotTopicListNormal ) ).getList().size();
                    }
                    else if( netRequestBean.getTopicType() == GlobalConstant.TopicTypeEnum.Audio )
                    {
                        offset = ( (TopicListNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag( CacheManageSingletonForHZT.CacheTagEnum.HotTopicListAudio ) ).getList().size();
                    }
                }
                break;

            case UserFollow:
                offset = ( (TopicListNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag( CacheManageSingletonForHZT.CacheTagEnum.UserFollowTopicList ) ).getList().size();
                break;

            default:
                break;
        }

        params.put( "offset", "" + offset );
        params.put( "limit", "" + netRequestBean.getLimit() );
        params.put( "sortType", "" + netRequestBean.getSortType().getCode() );

        if( netRequestBean.getTopicType() != null )
        {
            params.put( "topicType", "" + netRequestBean.getTopicType().getCode() );
        }

        return params;
    }
}
