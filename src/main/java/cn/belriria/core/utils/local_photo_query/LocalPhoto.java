/*
 * Holds one photo found on the device. The display name, thumbnail path, image path and byte size
 * are fixed when it is built, while the server photo id and the checked flag can change later. It
 * can be passed through an Android Parcel. Two instances are equal when their image paths match,
 * so lists and sets treat copies of the same file as one photo.
 */
package cn.belriria.core.utils.local_photo_query;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalPhoto implements Parcelable {

    public LocalPhoto(String name, String thumbnail, String image, long size) {
        this.name = name;
        this.thumbnail = thumbnail;
        this.image = image;
        this.size = size;
    }

    private final String name;

    private final String thumbnail;

    private final String image;

    private final long size;

    /**
     * Null until setPhotoIdFromServer is called; it plays no part in equals or hashCode.
     */
    private String photoIdFromServer;

    /**
     * Selection state; it starts false and travels through the parcel as a single byte, 1 for true
     * and 0 for false.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImage() {
        return image;
    }

    public long getSize() {
        return size;
    }

    public String getPhotoIdFromServer() {
        return photoIdFromServer;
    }

    public void setPhotoIdFromServer(String photoIdFromServer) {
        this.photoIdFromServer = photoIdFromServer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in a fixed order, and the Parcel constructor reads them back in
        // that same order; adding or reordering a field means changing both places, or values land
        // in the wrong fields.
        dest.writeString(this.photoIdFromServer);
        dest.writeString(this.name);
        dest.writeString(this.thumbnail);
        dest.writeString(this.image);
        dest.writeLong(this.size);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected LocalPhoto(Parcel in) {
        this.photoIdFromServer = in.readString();
        this.name = in.readString();
        this.thumbnail = in.readString();
        this.image = in.readString();
        this.size = in.readLong();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LocalPhoto> CREATOR = new Parcelable.Creator<LocalPhoto>() {
        @Override
        public LocalPhoto createFromParcel(Parcel source) {
            return new LocalPhoto(source);
        }

        @Override
        public LocalPhoto[] newArray(int size) {
            return new LocalPhoto[size];
        }
    };

    @Override
    public String toString() {
        return "LocalPhoto{" +
                "photoIdFromServer='" + photoIdFromServer + '\'' +
                ", isChecked=" + isChecked +
                ", size=" + size +
                ", thumbnail='" + thumbnail + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalPhoto that = (LocalPhoto) o;

        // Equality uses only the image path, and two null paths count as equal, so photos with the
        // same path but different names, sizes or checked states still match.
        return !(image != null ? !image.equals(that.image) : that.image != null);

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the image path, with 0 for a null path.
        return image != null ? image.hashCode() : 0;
    }
}
