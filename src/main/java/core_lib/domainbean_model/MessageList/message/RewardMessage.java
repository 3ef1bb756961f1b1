package core_lib.domainbean_model.MessageList.message;

/**
 * 打赏消息
 */
public interface RewardMessage {

}
