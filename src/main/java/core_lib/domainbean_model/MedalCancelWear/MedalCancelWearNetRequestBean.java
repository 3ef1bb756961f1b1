package core_lib.domainbean_model.MedalCancelWear;

/**
 * 取消佩戴勋章 (没有参数).
 */
public final class MedalCancelWearNetRequestBean {
}
