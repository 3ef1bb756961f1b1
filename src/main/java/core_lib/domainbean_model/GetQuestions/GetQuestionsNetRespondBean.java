/*
 * Empty response bean for the question list; it declares no fields.
 */
package core_lib.domainbean_model.GetQuestions;

public class GetQuestionsNetRespondBean {
}
