/*
 * One picture for the large-image viewer, holding three URLs, a byte size and a GIF flag. NewPosts
 * keeps these in imageList and reads isGif of the first one for isFirstImageGIF. toString lists
 * only the large URL, the size and the flag.
 */
package core_lib.domainbean_model.NewPostsList;

import java.io.Serializable;

/**
 * 大图浏览用的一张图片 (小/中/大 三种尺寸, size 是大图的字节数).
 */
public class BigPictureModel implements Serializable {

    private String smallImageUrl;
    private String mediumImageUrl;
    private String largeImageUrl;
    private long size;
    private boolean isGif;

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public String getMediumImageUrl() {
        return mediumImageUrl;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public long getSize() {
        return size;
    }

    public boolean isGif() {
        return isGif;
    }

    @Override
    public String toString() {
        return "BigPictureModel{" +
                "largeImageUrl='" + largeImageUrl + '\'' +
                ", size=" + size +
                ", isGif=" + isGif +
                '}';
    }
}
