package cn.belriria.core_module.domainbean_model.SendLog;

/**
 * 发送日志的响应 (没有数据).
 */
public class SendLogNetRespondBean {
}
