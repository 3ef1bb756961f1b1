package core_lib.project_module;

/**
 * 错误log提交管理. 启动时 (网络引擎初始化之后) 初始化.
 */
public enum SubmitReportManageSingleton {

    getInstance;

    public void init() {
    }
}
