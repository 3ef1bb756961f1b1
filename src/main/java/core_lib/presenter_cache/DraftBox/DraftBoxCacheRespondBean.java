package core_lib.presenter_cache.DraftBox;

import java.io.Serializable;

/**
 * 草稿箱的缓存 (保存在磁盘上).
 */
public class DraftBoxCacheRespondBean implements Serializable {
}
