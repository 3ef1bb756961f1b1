/*
 * Binds a star's image-category list to path "starresourceimageslist", sent with GET. The
 * parameters come from StarResourceImagesListParseNetRequestBeanToDD.
 */
package core_lib.domainbean_model.StarResourceImagesList;

import cn.belriria.core.sybelia.domain_layer.IDomainBeanHelper;

public final class StarResourceImagesListDomainBeanHelper extends IDomainBeanHelper<StarResourceImagesListNetRequestBean, StarResourceImagesListNetRespondBean> {
    @Override
    public String specialUrlPath(StarResourceImagesListNetRequestBean netRequestBean) {
        return "starresourceimageslist";
    }

    @Override
    public String httpMethod(StarResourceImagesListNetRequestBean netRequestBean) {
        return "GET";
    }
}
