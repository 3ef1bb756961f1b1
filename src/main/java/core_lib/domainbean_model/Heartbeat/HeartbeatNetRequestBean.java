/*
 * Immutable heartbeat request carrying the newest local message id and notice id, set together in
 * the constructor. The bean does no validation, so either id may be null or empty.
 */
package core_lib.domainbean_model.Heartbeat;

/**
 * 心跳 (带上本地最新的消息和通知的锚点)
 */
public class HeartbeatNetRequestBean {

    private final String messageId;
    private final String noticeId;

    public HeartbeatNetRequestBean(String messageId, String noticeId) {
        this.messageId = messageId;
        this.noticeId = noticeId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    @Override
    public String toString() {
        return "HeartbeatNetRequestBean{" +
                "messageId='" + messageId + '\'' +
                ", noticeId='" + noticeId + '\'' +
                '}';
    }
}
