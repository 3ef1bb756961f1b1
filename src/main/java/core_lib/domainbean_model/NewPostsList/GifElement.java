/*
 * Holds one GIF item of post content: its URL, a cover image string, width, height and size,
 * exposed only through getters. It can travel as Parcelable or as Serializable; RichMediaElement
 * sends it by the Serializable route and reads getSize for GIF items in getImageSize. The parcel
 * constructor and writeToParcel must keep the same field order.
 */
package core_lib.domainbean_model.NewPostsList;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GifElement implements Serializable,Parcelable {
    private String gifUrl;
    private String gifCoverImage;
    private int width;
    private int height;
    private int size;

    public GifElement() {
    }

    /**
     * Reads gifUrl, gifCoverImage, width, height and size in exactly the order writeToParcel
     * writes them; changing one side alone scrambles the fields.
     */
    protected GifElement(Parcel in) {
        gifUrl = in.readString();
        gifCoverImage = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readInt();
    }

    public static final Creator<GifElement> CREATOR = new Creator<GifElement>() {
        @Override
        public GifElement createFromParcel(Parcel in) {
            return new GifElement(in);
        }

        @Override
        public GifElement[] newArray(int size) {
            return new GifElement[size];
        }
    };

    public String getGifUrl() {
        return gifUrl;
    }

    public String getGifCoverImage() {
        return gifCoverImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "GifElement{" +
                "gifUrl='" + gifUrl + '\'' +
                ", gifCoverImage='" + gifCoverImage + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares by exact class, so an instance of a subclass never equals a GifElement.
        if (o == null || getClass() != o.getClass()) return false;

        GifElement that = (GifElement) o;

        if (width != that.width) return false;
        if (height != that.height) return false;
        if (size != that.size) return false;
        if (gifUrl != null ? !gifUrl.equals(that.gifUrl) : that.gifUrl != null) return false;
        return gifCoverImage != null ? gifCoverImage.equals(that.gifCoverImage) : that.gifCoverImage == null;

    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, so equal objects hash alike; a null
        // string counts as 0.
        int result = gifUrl != null ? gifUrl.hashCode() : 0;
        result = 31 * result + (gifCoverImage != null ? gifCoverImage.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + size;
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gifUrl);
        dest.writeString(gifCoverImage);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(size);
    }
}
