package cn.belriria.core_module.domainbean_model.AppLatestVersionInfo;

/**
 * 获取 App 的最新版本信息 (没有参数).
 */
public class AppLatestVersionInfoNetRequestBean {
}
