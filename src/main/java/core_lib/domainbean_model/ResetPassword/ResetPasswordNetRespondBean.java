/*
 * Empty response type: a password-reset reply has no fields to read.
 */
package core_lib.domainbean_model.ResetPassword;

public class ResetPasswordNetRespondBean {
}
