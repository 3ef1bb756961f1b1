/*
 * Holds one typed item of mixed post content. mediaType says which kind it is, and the class has
 * slots for text, an image album, a GIF, audio, video, a title and a source; getImageSize reads
 * the slot that matches the type. Text, title and source start as empty strings, the other slots
 * as null. The parcel layout is the type's ordinal or -1, then three strings, the album as
 * Parcelable, then the GIF, audio and video as Serializable values. The protected constructor must
 * read them in the same order.
 */
package core_lib.domainbean_model.NewPostsList.RichMediaElement;

import android.os.Parcel;
import android.os.Parcelable;

import core_lib.domainbean_model.NewPostsList.GifElement;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.global_data_cache.GlobalConstant.RichMediaTypeEnum;

import java.io.Serializable;

public class RichMediaElement  implements Serializable,Parcelable {
    /**
     * Selects which slot getImageSize consults; null is allowed and survives parceling as -1.
     */
    private GlobalConstant.RichMediaTypeEnum mediaType;
    //文字
    private String text = "";
    private NewAlbum image;

    private GifElement gif;
    private AVElement audio;
    private AVElement video;
    /**
     * Like text, this defaults to an empty string for instances made with the no-arg constructor,
     * but a parcel brings back null if null was written.
     */
    private String title = "";
    private String source = "";

    protected RichMediaElement(Parcel in) {
        int tmpMediaType = in.readInt();
        // Restores the enum by index: -1 gives null, and for example 2 gives values()[2]. Writer
        // and reader must share the same constant order.
        mediaType = tmpMediaType == -1 ? null : RichMediaTypeEnum.values()[tmpMediaType];
        text = in.readString();
        title = in.readString();
        source = in.readString();
        image = in.readParcelable(NewAlbum.class.getClassLoader());
        // These three are read as Serializable, not Parcelable, to match writeToParcel; a null
        // that was written comes back as null.
        gif = (GifElement) in.readSerializable();
        audio = (AVElement) in.readSerializable();
        video = (AVElement) in.readSerializable();
    }

    public static final Creator<RichMediaElement> CREATOR = new Creator<RichMediaElement>() {
        @Override
        public RichMediaElement createFromParcel(Parcel in) {
            return new RichMediaElement(in);
        }

        @Override
        public RichMediaElement[] newArray(int size) {
            return new RichMediaElement[size];
        }
    };

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public RichMediaElement() {
    }

    public RichMediaTypeEnum getMediaType() {
        return mediaType;
    }

    public String getText() {
        return text;
    }

    public NewAlbum getImage() {
        return image;
    }

    public GifElement getGif() {
        return gif;
    }

    public AVElement getAudio() {
        return audio;
    }

    public AVElement getVideo() {
        return video;
    }

    @Override
    public String toString() {
        return "RichMediaElement{" +
                "mediaType=" + mediaType +
                ", text='" + text + '\'' +
                ", image=" + image +
                ", gif=" + gif +
                ", audio=" + audio +
                ", video=" + video +
                ", title='" + title + '\'' +
                ", source='" + source + '\'' +
                '}';
    }

    /**
     * An Image item takes the large album entry's size and a GIF item takes the GIF's size. Every
     * other type gives 0, as does a missing album, large entry or GIF. Example: a GIF item whose
     * gif size is 2048 returns 2048, and a Video item returns 0.
     */
    public long getImageSize(){
        long size = 0;
        if(mediaType == RichMediaTypeEnum.Image){
            if(image != null && image.getLargeImage() != null){
                size = image.getLargeImage().getSize();
            }
        }else if(mediaType == RichMediaTypeEnum.GIF){
            if(gif != null){
                size = gif.getSize();
            }
        }
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RichMediaElement that = (RichMediaElement) o;

        // Enum constants are compared by reference; the other fields use null-aware equals.
        if (mediaType != that.mediaType) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (gif != null ? !gif.equals(that.gif) : that.gif != null) return false;
        if (audio != null ? !audio.equals(that.audio) : that.audio != null) return false;
        if (video != null ? !video.equals(that.video) : that.video != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return source != null ? source.equals(that.source) : that.source == null;

    }

    @Override
    public int hashCode() {
        // Folds the same eight fields that equals compares, each null counting as 0.
        int result = mediaType != null ? mediaType.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (gif != null ? gif.hashCode() : 0);
        result = 31 * result + (audio != null ? audio.hashCode() : 0);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the ordinal, or -1 for no type, which the parcel constructor reads back.
        dest.writeInt(mediaType == null ? -1 : mediaType.ordinal());
        dest.writeString(text);
        dest.writeString(title);
        dest.writeString(source);
        dest.writeParcelable(image, flags);
        dest.writeSerializable(gif);
        dest.writeSerializable(audio);
        dest.writeSerializable(video);
    }
}
