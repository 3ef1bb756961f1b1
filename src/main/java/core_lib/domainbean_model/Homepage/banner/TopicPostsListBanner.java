/*
 * Lets a banner expose the type, name and id of the topic it opens.
 */
package core_lib.domainbean_model.Homepage.banner;

import core_lib.global_data_cache.GlobalConstant;

public interface TopicPostsListBanner {
    GlobalConstant.TopicTypeEnum getTopicType();
    String getTopicName();
    String getTopicId();
}
