/*
 * Immutable reply request pairing the id of the guest book message being answered with the reply
 * text. Both values are fixed at construction and passed along unchecked, so null or empty text is
 * not rejected here.
 */
package core_lib.domainbean_model.GuestBookReply;

/**
 * 明星回复一条留言
 */
public class GuestBookReplyNetRequestBean {

    private final String guestbookId;
    private final String content;

    public GuestBookReplyNetRequestBean(String guestbookId, String content) {
        this.guestbookId = guestbookId;
        this.content = content;
    }

    public String getGuestbookId() {
        return guestbookId;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "GuestBookReplyNetRequestBean{" +
                "guestbookId='" + guestbookId + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
