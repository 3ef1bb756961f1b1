/*
 * Request for one subject's images or videos, with the subject id, resource type and direction
 * fixed in the constructor. It passes an empty string to ListNetRequestBean because the parser
 * takes the anchor from the cache, looked up per subject. Nothing is validated here.
 */
package core_lib.domainbean_model.SubjectResourceList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBean;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 一个专题的资源列表 (图片或视频). 列表的锚点从缓存中读取.
 */
public final class SubjectResourceListNetRequestBean extends ListNetRequestBean {

    private final String subjectId;
    private final GlobalConstant.StarResTypeEnum resType;

    public SubjectResourceListNetRequestBean(ListRequestDirectionEnum direction, String subjectId, GlobalConstant.StarResTypeEnum resType) {
        super("", direction);
        this.subjectId = subjectId;
        this.resType = resType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public GlobalConstant.StarResTypeEnum getResType() {
        return resType;
    }

    @Override
    public String toString() {
        return "SubjectResourceListNetRequestBean{" +
                "subjectId='" + subjectId + '\'' +
                ", resType=" + resType +
                ", direction=" + getDirection() +
                '}';
    }
}
