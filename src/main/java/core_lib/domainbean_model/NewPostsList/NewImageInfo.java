/*
 * Value object for one image (URL, pixel width and height, byte size) that can travel both by Java
 * serialization and as an Android Parcelable. The protected Parcel constructor, reached through
 * CREATOR, rebuilds what writeToParcel wrote. equals and hashCode cover all four fields, so equal
 * images always hash alike.
 */
package core_lib.domainbean_model.NewPostsList;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 一张图片: url, 像素宽高, 字节数.
 */
public class NewImageInfo implements Serializable, Parcelable {

    private String imageUrl;
    private int width;
    private int height;
    private long size;

    public NewImageInfo() {
    }

    /**
     * Reads string, int, int, long in exactly the order writeToParcel writes them; changing one
     * order without the other shifts every later field.
     */
    protected NewImageInfo(Parcel in) {
        imageUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
    }

    public static final Creator<NewImageInfo> CREATOR = new Creator<NewImageInfo>() {
        @Override
        public NewImageInfo createFromParcel(Parcel in) {
            return new NewImageInfo(in);
        }

        @Override
        public NewImageInfo[] newArray(int size) {
            return new NewImageInfo[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewImageInfo that = (NewImageInfo) o;

        if (width != that.width) return false;
        if (height != that.height) return false;
        if (size != that.size) return false;
        // Two null URLs count as equal; otherwise the URLs are compared with equals.
        return imageUrl != null ? imageUrl.equals(that.imageUrl) : that.imageUrl == null;
    }

    @Override
    public int hashCode() {
        int result = imageUrl != null ? imageUrl.hashCode() : 0;
        result = 31 * result + width;
        result = 31 * result + height;
        // Folds the 64-bit size into 32 bits by XOR-ing its high half into its low half. For size
        // 2^32 + 5 this gives (2^32 + 5) ^ 1 = 2^32 + 4, whose int cast is 4.
        result = 31 * result + (int) (size ^ (size >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
    }

    @Override
    public String toString() {
        return "NewImageInfo{" +
                "imageUrl='" + imageUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                '}';
    }
}
