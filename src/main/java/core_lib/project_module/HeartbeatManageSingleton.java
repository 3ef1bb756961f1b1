package core_lib.project_module;

/**
 * 心跳管理. 保存明星是否在线 (由明星主页详情等响应更新).
 */
public enum HeartbeatManageSingleton {
    getInstance;

    private boolean isHztOnline;

    public boolean isHztOnline() {
        return isHztOnline;
    }

    public void setHztOnline(boolean hztOnline) {
        isHztOnline = hztOnline;
    }
}
