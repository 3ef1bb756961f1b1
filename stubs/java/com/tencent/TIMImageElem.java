// Stand-in for Tencent's IM SDK (TIM), which no registry serves: an image element. It holds the
// local file; the server copies stay empty, as the stand-in uploads nothing.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem {
    private String path;
    private final List<TIMImage> imageList = new ArrayList<>();

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** The upload quality; nothing is uploaded, so it is not kept. */
    public void setLevel(int level) {
    }

    public List<TIMImage> getImageList() {
        return imageList;
    }
}
