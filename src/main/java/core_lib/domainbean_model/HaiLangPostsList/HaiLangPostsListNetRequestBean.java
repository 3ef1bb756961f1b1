/*
 * Holds only the list direction passed to ListNetRequestBean; nothing else about the request is
 * stored here.
 */
package core_lib.domainbean_model.HaiLangPostsList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBean;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;

/**
 * 嗨狼帖子列表. 列表的锚点从缓存中读取.
 */
public final class HaiLangPostsListNetRequestBean extends ListNetRequestBean {

    public HaiLangPostsListNetRequestBean(ListRequestDirectionEnum direction) {
        super("", direction);
    }
}
