/*
 * Contract for sending an already built ShareModel through the given channel from an Activity.
 */
package com.share.Private;

import android.app.Activity;

public interface Share {
    void share(Activity context, ShareChannelEnum shareChannelEnum, ShareModel shareModel);
}
