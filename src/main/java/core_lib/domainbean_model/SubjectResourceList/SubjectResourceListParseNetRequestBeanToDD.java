/*
 * Builds the query for a subject's resource list. It requires a non-empty subjectId and a non-null
 * resType, then sends both, the type as its getCode value. For images only, it reads an anchor
 * from the cache keyed by type, direction and subjectId. A non-empty anchor adds "time" and
 * "forward", with the direction mapped by name to GlobalConstant.ListRequestDirectionEnum. Video
 * requests never carry these two keys.
 */
package core_lib.domainbean_model.SubjectResourceList;

import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;

import java.util.HashMap;
import java.util.Map;

public final class SubjectResourceListParseNetRequestBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SubjectResourceListNetRequestBean> {
    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary(SubjectResourceListNetRequestBean netRequestBean) throws Exception {
        if (TextUtils.isEmpty(netRequestBean.getSubjectId()) || netRequestBean.getResType() == null)
            throw new Exception("subjectId/resType 不能为空!");
        Map<String, String> map = new HashMap<>();
        map.put("subjectId", netRequestBean.getSubjectId());
        map.put("resType", "" + netRequestBean.getResType().getCode());
        // 缓存中的视频列表每次被最新结果替换, 所以只有图片列表从锚点继续
        String anchorId = netRequestBean.getResType() != GlobalConstant.StarResTypeEnum.Image ? "" : CacheManageSingletonForHZT.getInstance
                .getListAnchorIdForStarSubjectList(netRequestBean.getResType(), netRequestBean.getDirection(), netRequestBean.getSubjectId());
        if (!TextUtils.isEmpty(anchorId)) {
            map.put("time", anchorId);
            map.put("forward", GlobalConstant.ListRequestDirectionEnum.valueOf(netRequestBean.getDirection().name()).getValue());
        }
        return map;
    }
}
