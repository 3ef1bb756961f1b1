package core_lib.domainbean_model.TopicList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import core_lib.domainbean_model.TopicDetail.Topic;

/**
 * 话题列表.
 */
public final class TopicListNetRespondBean extends ListNetRespondBean<Topic> {
}
