/*
 * Immutable request naming the guestbook entry whose reply is deleted. Only the entry id is
 * passed, with no owner id.
 */
package core_lib.domainbean_model.DeleteGuestBookReply;

/**
 * 明星删除对一条留言的回复
 */
public class DeleteGuestBookReplyNetRequestBean {

    private final String guestbookId;

    public DeleteGuestBookReplyNetRequestBean(String guestbookId) {
        this.guestbookId = guestbookId;
    }

    public String getGuestbookId() {
        return guestbookId;
    }

    @Override
    public String toString() {
        return "DeleteGuestBookReplyNetRequestBean{" +
                "guestbookId='" + guestbookId + '\'' +
                '}';
    }
}
