/*
 * One page of RichMediaElement items for an image category, plus isNoData, which the reply sets
 * when the category has no images. isNoData defaults to false.
 */
package core_lib.domainbean_model.StarResourceImagesList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import core_lib.domainbean_model.NewPostsList.RichMediaElement.RichMediaElement;

/**
 * 明星资源库中一个分类的图片列表. isNoData: 这个分类没有图片.
 */
public final class StarResourceImagesListNetRespondBean extends ListNetRespondBean<RichMediaElement> {

    private boolean isNoData;

    public boolean isNoData() {
        return isNoData;
    }
}
