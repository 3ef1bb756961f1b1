package core_lib.domainbean_model.CreateTopic;

/**
 * 服务器只返回操作结果, 没有数据.
 */
public final class CreateTopicNetRespondBean {
}
