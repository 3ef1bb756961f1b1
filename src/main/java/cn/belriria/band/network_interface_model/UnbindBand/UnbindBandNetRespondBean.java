/*
 * Empty response type for the unbind request; it carries no fields.
 */
package cn.belriria.band.network_interface_model.UnbindBand;

public class UnbindBandNetRespondBean {}
