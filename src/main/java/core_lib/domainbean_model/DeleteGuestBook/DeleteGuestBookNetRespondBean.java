/*
 * Has no fields, so nothing from the response body is kept.
 */
package core_lib.domainbean_model.DeleteGuestBook;

public class DeleteGuestBookNetRespondBean {
}
