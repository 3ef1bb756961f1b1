/*
 * Empty response bean for a guest book reply; it declares no fields.
 */
package core_lib.domainbean_model.GuestBookReply;

public class GuestBookReplyNetRespondBean {
}
