/*
 * Carries the receiver and the message text as plain strings, set once in the constructor. Neither
 * is checked, so null or empty values pass through to the getters unchanged.
 */
package core_lib.domainbean_model.WriteGuestBook;

/**
 * 给某个用户写留言
 */
public class WriteGuestBookNetRequestBean {

    private final String receiver;
    private final String content;

    public WriteGuestBookNetRequestBean(String receiver, String content) {
        this.receiver = receiver;
        this.content = content;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "WriteGuestBookNetRequestBean{" +
                "receiver='" + receiver + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
