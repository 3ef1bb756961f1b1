/*
 * Empty response type for reward claims; the class has no fields.
 */
package core_lib.domainbean_model.ReceiveReward;

public class ReceiveRewardNetRespondBean {
}
