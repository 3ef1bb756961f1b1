/*
 * One image of a post in three sizes plus a byte size. It can be passed between Android components
 * through Parcelable and stored through Java serialization. The Parcel constructor and
 * writeToParcel must handle the four fields in the same order. CREATOR is what the platform calls
 * to rebuild instances from a Parcel.
 */
package core_lib.domainbean_model.PostsList;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 帖子中的一张图片 (小/中/大 三种尺寸, size 是大图的字节数).
 */
public class Album implements Serializable, Parcelable {

    private String smallImageUrl;
    private String mediumImageUrl;
    private String largeImageUrl;
    private long size;

    /**
     * Leaves all three URLs null and size at 0.
     */
    public Album() {
    }

    public Album(String smallImageUrl, String mediumImageUrl, String largeImageUrl, long size) {
        this.smallImageUrl = smallImageUrl;
        this.mediumImageUrl = mediumImageUrl;
        this.largeImageUrl = largeImageUrl;
        this.size = size;
    }

    /**
     * Reads in exactly the order writeToParcel writes: small, medium, large, then size. Reordering
     * either side corrupts every field after the change.
     */
    protected Album(Parcel in) {
        smallImageUrl = in.readString();
        mediumImageUrl = in.readString();
        largeImageUrl = in.readString();
        size = in.readLong();
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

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

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(smallImageUrl);
        dest.writeString(mediumImageUrl);
        dest.writeString(largeImageUrl);
        dest.writeLong(size);
    }

    @Override
    public String toString() {
        return "Album{" +
                "smallImageUrl='" + smallImageUrl + '\'' +
                ", largeImageUrl='" + largeImageUrl + '\'' +
                ", size=" + size +
                '}';
    }
}
