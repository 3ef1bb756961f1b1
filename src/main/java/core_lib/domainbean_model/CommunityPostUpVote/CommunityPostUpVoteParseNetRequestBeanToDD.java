/*
 * Turns an upvote request bean into a flat string key/value map. It first checks that the id is
 * non-empty and that both enums are non-null, and throws before building anything if a check
 * fails.
 */
package core_lib.domainbean_model.CommunityPostUpVote;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

public class CommunityPostUpVoteParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<CommunityPostUpVoteNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(CommunityPostUpVoteNetRequestBean communityPostUpVoteNetRequestBean) throws Exception {

        // TextUtils.isEmpty treats both a null id and a zero-length id as missing. Each failed
        // check throws a plain Exception with its own message.
        if (TextUtils.isEmpty(communityPostUpVoteNetRequestBean.getObjectId()))
            throw new Exception("objectId 为空");

        if (communityPostUpVoteNetRequestBean.getObjectType() == null)
            throw new Exception("objectType 为空");

        if (communityPostUpVoteNetRequestBean.getOperationType() == null)
            throw new Exception("operationType 为空");

        // Both enums go into the map by their getCode() value, not by their name. The "" + prefix
        // turns whatever type getCode returns into a String.
        Map<String, String> map = new HashMap<>();
        map.put("objectId", "" + communityPostUpVoteNetRequestBean.getObjectId());
        map.put("objectType", "" + communityPostUpVoteNetRequestBean.getObjectType().getCode());
        map.put("operationType", "" + communityPostUpVoteNetRequestBean.getOperationType().getCode());

        return map;
    }
}
