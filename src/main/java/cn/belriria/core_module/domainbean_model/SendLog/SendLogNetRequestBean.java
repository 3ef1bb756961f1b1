/*
 * Immutable carrier of one log event, holding its type and an optional value, sent through
 * SendLogDomainBeanHelper. toString prints both fields and shows a null as "null".
 */
package cn.belriria.core_module.domainbean_model.SendLog;

public class SendLogNetRequestBean {

    /** 事件, 例如 GlobalConstant.LogEnum.AppStart.getEvent() */
    private String eventType;
    /** 事件附带的内容, 可以为空 */
    private String eventValue;

    /**
     * No field is checked, and a null eventValue is allowed.
     */
    public SendLogNetRequestBean(String eventType, String eventValue) {
        this.eventType = eventType;
        this.eventValue = eventValue;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventValue() {
        return eventValue;
    }

    @Override
    public String toString() {
        return "SendLogNetRequestBean{" +
                "eventType=" + eventType +
                ", eventValue=" + eventValue +
                '}';
    }

}
