/*
 * Immutable request that names a guestbook entry by the board owner's id and the entry's own id.
 */
package core_lib.domainbean_model.DeleteGuestBook;

/**
 * 留言板主人删除一条留言
 */
public class DeleteGuestBookNetRequestBean {

    /**
     * Both ids are stored as given; nothing in this class checks them for null or empty.
     */
    private final String messageBoardMasterId;
    private final String guestbookId;

    public DeleteGuestBookNetRequestBean(String messageBoardMasterId, String guestbookId) {
        this.messageBoardMasterId = messageBoardMasterId;
        this.guestbookId = guestbookId;
    }

    public String getMessageBoardMasterId() {
        return messageBoardMasterId;
    }

    public String getGuestbookId() {
        return guestbookId;
    }

    @Override
    public String toString() {
        return "DeleteGuestBookNetRequestBean{" +
                "messageBoardMasterId='" + messageBoardMasterId + '\'' +
                ", guestbookId='" + guestbookId + '\'' +
                '}';
    }
}
