/*
 * Request for the posts of one tag, holding the tag id and the direction. No anchor is stored
 * here. NewPostsListParseNetRequestBeanToDD looks the anchor up in the cache by tag id and
 * direction, and it rejects an empty tag id.
 */
package core_lib.domainbean_model.NewPostsList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBean;
import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;

/**
 * 一个标签下的帖子列表. 列表的锚点从缓存中读取.
 */
public final class NewPostsListNetRequestBean extends ListNetRequestBean {

    private final String tagId;

    public NewPostsListNetRequestBean(ListRequestDirectionEnum direction, String tagId) {
        super("", direction);
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }

    @Override
    public String toString() {
        return "NewPostsListNetRequestBean{" +
                "tagId='" + tagId + '\'' +
                ", direction=" + getDirection() +
                '}';
    }
}
