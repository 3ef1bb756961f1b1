package core_lib.domainbean_model.SearchTopic;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import core_lib.domainbean_model.TopicDetail.Topic;

/**
 * 搜索到的话题.
 */
public final class SearchTopicNetRespondBean extends ListNetRespondBean<Topic> {
}
