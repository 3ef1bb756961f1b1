/*
 * Groups three sizes of one image, small, medium and large, each a NewImageInfo. It serves as the
 * image of a RichMediaElement, whose getImageSize reads the large entry's size, and as the cover
 * of an AVElement. writeToParcel writes small, medium and large in that order, and the protected
 * constructor reads them back the same way using NewImageInfo's class loader.
 */
package core_lib.domainbean_model.NewPostsList.RichMediaElement;

import android.os.Parcel;
import android.os.Parcelable;

import core_lib.domainbean_model.NewPostsList.NewImageInfo;

import java.io.Serializable;

public class NewAlbum implements Serializable, Parcelable {

    private NewImageInfo smallImage;
    private NewImageInfo mediumImage;
    private NewImageInfo largeImage;


    public NewImageInfo getSmallImage() {
        return smallImage;
    }

    public NewImageInfo getMediumImage() {
        return mediumImage;
    }

    public NewImageInfo getLargeImage() {
        return largeImage;
    }

    @Override
    public String toString() {
        return "NewAlbum{" +
                "smallImage=" + smallImage +
                ", mediumImage=" + mediumImage +
                ", largeImage=" + largeImage +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewAlbum newAlbum = (NewAlbum) o;

        // Each size is compared with null handling; two albums are equal only when all three
        // match.
        if (smallImage != null ? !smallImage.equals(newAlbum.smallImage) : newAlbum.smallImage != null)
            return false;
        if (mediumImage != null ? !mediumImage.equals(newAlbum.mediumImage) : newAlbum.mediumImage != null)
            return false;
        return largeImage != null ? largeImage.equals(newAlbum.largeImage) : newAlbum.largeImage == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, with a null image counting as 0.
        int result = smallImage != null ? smallImage.hashCode() : 0;
        result = 31 * result + (mediumImage != null ? mediumImage.hashCode() : 0);
        result = 31 * result + (largeImage != null ? largeImage.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the protected parcel constructor; any of the three may be null.
        dest.writeParcelable(smallImage, flags);
        dest.writeParcelable(mediumImage, flags);
        dest.writeParcelable(largeImage, flags);
    }

    public NewAlbum() {
    }

    protected NewAlbum(Parcel in) {
        // NewImageInfo's class loader lets readParcelable locate that type's CREATOR.
        smallImage = in.readParcelable(NewImageInfo.class.getClassLoader());
        mediumImage = in.readParcelable(NewImageInfo.class.getClassLoader());
        largeImage = in.readParcelable(NewImageInfo.class.getClassLoader());
    }

    public static final Creator<NewAlbum> CREATOR = new Creator<NewAlbum>() {
        @Override
        public NewAlbum createFromParcel(Parcel in) {
            return new NewAlbum(in);
        }

        @Override
        public NewAlbum[] newArray(int size) {
            return new NewAlbum[size];
        }
    };
}
