package core_lib.domainbean_model.TopicDetail;

/**
 * 话题详情就是话题本身.
 */
public final class TopicDetailNetRespondBean extends Topic {
}
