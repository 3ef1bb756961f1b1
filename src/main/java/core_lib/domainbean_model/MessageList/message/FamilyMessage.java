package core_lib.domainbean_model.MessageList.message;

/**
 * 亲情消息
 */
public interface FamilyMessage {

}
