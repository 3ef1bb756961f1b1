// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: an image to
// share, given as encoded bytes. No platform client is reached, so the bytes are not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, byte[] data) {
    }
}
