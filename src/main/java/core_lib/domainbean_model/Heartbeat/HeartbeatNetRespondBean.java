/*
 * Empty response bean for the heartbeat; it declares no fields.
 */
package core_lib.domainbean_model.Heartbeat;

public class HeartbeatNetRespondBean {
}
