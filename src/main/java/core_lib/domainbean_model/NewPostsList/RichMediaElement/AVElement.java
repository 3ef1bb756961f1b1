/*
 * Describes one audio or video item: play length, media URL, title and a NewAlbum cover.
 * RichMediaElement uses it for both its audio and video slots and writes it with
 * writeSerializable, so the cover travels through Java serialization there. The Parcelable route
 * instead nests the cover with writeParcelable. Parcel order is playLength, mediaUrl, title,
 * coverImage.
 */
package core_lib.domainbean_model.NewPostsList.RichMediaElement;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AVElement implements Serializable,Parcelable {
    private int playLength ;
    private String mediaUrl;
    private String title;
    private NewAlbum coverImage;

    public AVElement() {
    }

    /**
     * Reads in writeToParcel's order; the cover is read with NewAlbum's class loader so that its
     * CREATOR can be found.
     */
    protected AVElement(Parcel in) {
        playLength = in.readInt();
        mediaUrl = in.readString();
        title = in.readString();
        coverImage = in.readParcelable(NewAlbum.class.getClassLoader());
    }

    public static final Creator<AVElement> CREATOR = new Creator<AVElement>() {
        @Override
        public AVElement createFromParcel(Parcel in) {
            return new AVElement(in);
        }

        @Override
        public AVElement[] newArray(int size) {
            return new AVElement[size];
        }
    };

    public int getPlayLength() {
        return playLength;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public NewAlbum getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "AVElement{" +
                "playLength=" + playLength +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", title='" + title + '\'' +
                ", coverImage=" + coverImage +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AVElement avElement = (AVElement) o;

        // All four fields take part, and a null cover equals only another null cover.
        if (playLength != avElement.playLength) return false;
        if (mediaUrl != null ? !mediaUrl.equals(avElement.mediaUrl) : avElement.mediaUrl != null)
            return false;
        if (title != null ? !title.equals(avElement.title) : avElement.title != null) return false;
        return coverImage != null ? coverImage.equals(avElement.coverImage) : avElement.coverImage == null;

    }

    @Override
    public int hashCode() {
        // Starts from playLength and folds in the other three fields with factor 31, matching the
        // fields equals compares.
        int result = playLength;
        result = 31 * result + (mediaUrl != null ? mediaUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (coverImage != null ? coverImage.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playLength);
        dest.writeString(mediaUrl);
        dest.writeString(title);
        // The cover may be null; writeParcelable then writes a null marker that readParcelable
        // returns as null.
        dest.writeParcelable(coverImage, flags);
    }


}
