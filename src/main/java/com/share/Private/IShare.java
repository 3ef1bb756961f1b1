package com.share.Private;

import android.app.Activity;

/**
 * 分享接口.
 */
public interface IShare {

    /**
     * 分享.
     *
     * @param context      上下文.
     * @param shareChannel 要分享到的渠道.
     * @param shareModel   要分享到的数据实体对象.
     */
    void share(Activity context, ShareChannelEnum shareChannel, ShareModel shareModel);
}
