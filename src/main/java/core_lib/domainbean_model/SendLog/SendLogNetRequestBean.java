package core_lib.domainbean_model.SendLog;

import core_lib.global_data_cache.GlobalConstant;

public class SendLogNetRequestBean {

    private GlobalConstant.LogEnum eventTypeEnum;

    public SendLogNetRequestBean(GlobalConstant.LogEnum eventTypeEnum) {
        this.eventTypeEnum = eventTypeEnum;
    }

    public GlobalConstant.LogEnum getEventTypeEnum() {
        return eventTypeEnum;
    }

    @Override
    public String toString() {
        return "SendLogNetRequestBean{" +
                "eventTypeEnum=" + eventTypeEnum +
                '}';
    }

}
