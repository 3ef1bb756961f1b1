package core_lib.project_module;

/**
 * 错误log提交管理.
 * <p>
 * 启动时 (网络引擎初始化之后) 初始化. 第一份提交里没有它提交的内容和接口, 所以 init 之外没有别的工作.
 */
public enum SubmitReportManageSingleton {

    getInstance;

    public void init() {
    }
}
