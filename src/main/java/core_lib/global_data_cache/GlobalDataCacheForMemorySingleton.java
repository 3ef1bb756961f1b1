/*
 * Holds process-wide flags in memory only, as a single-constant enum; init resets the
 * fan-posts-list visibility flag to false.
 */
package core_lib.global_data_cache;

/**
 * 只保存在内存中的全局数据 (App 每次启动时 init).
 */
public enum GlobalDataCacheForMemorySingleton {
    getInstance;

    /**
     * 粉丝帖子列表页是否可见; 可见时缓存的粉丝帖子列表不能被清空.
     */
    private boolean isFansPostsListFragmentVisible;

    public void init() {
        isFansPostsListFragmentVisible = false;
    }

    public boolean isFansPostsListFragmentVisible() {
        return isFansPostsListFragmentVisible;
    }
}
