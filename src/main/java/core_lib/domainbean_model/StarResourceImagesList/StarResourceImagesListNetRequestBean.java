/*
 * Paged request for one image category of a star. The star id and category id are fixed at
 * construction, and the offset goes to ListNetRequestBeanEx, which also provides the limit. Only
 * starId is checked later, by the parser.
 */
package core_lib.domainbean_model.StarResourceImagesList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;

/**
 * 明星资源库中一个分类的图片列表.
 */
public final class StarResourceImagesListNetRequestBean extends ListNetRequestBeanEx {

    private final String starId;
    private final String categoryId;

    public StarResourceImagesListNetRequestBean(int offset, String starId, String categoryId) {
        super(offset);
        this.starId = starId;
        this.categoryId = categoryId;
    }

    public String getStarId() {
        return starId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String toString() {
        return "StarResourceImagesListNetRequestBean{" +
                "starId='" + starId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", offset=" + getOffset() +
                '}';
    }
}
