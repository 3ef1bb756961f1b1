/*
 * Has no fields, so a successful reply carries no data to read.
 */
package core_lib.domainbean_model.WriteGuestBook;

public class WriteGuestBookNetRespondBean {
}
