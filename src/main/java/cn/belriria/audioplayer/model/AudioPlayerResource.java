/*
 * Immutable description of one playable track whose identity is its id alone. equals and hashCode
 * ignore the other fields, so two objects with the same id and the same concrete class count as
 * the same track. The service uses this equality in isCurrentAudioResource and plays mediaUrl as
 * its data source.
 */
package cn.belriria.audioplayer.model;

import android.content.Context;

public abstract class AudioPlayerResource{

    private final String _id;

    private final String source ;

    private final int playLength ;

    private final String mediaUrl ;

    private final String coverImage ;

    private final String title ;

    public AudioPlayerResource(String id, String source, int playLength, String mediaUrl, String coverImage, String title) {
        this._id = id;
        this.source = source;
        this.playLength = playLength;
        this.mediaUrl = mediaUrl;
        this.coverImage = coverImage;
        this.title = title;
    }

    public String getId() {
        return _id;
    }

    public String getSource(){
        return source;
    }

    public int getPlayLength() {
        return playLength;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each subclass decides what to open for this track with the given context.
     */
    public abstract void gotoAudioSourceActivity(Context context);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so equal ids in different subclasses are not equal.
        if (o == null || getClass() != o.getClass()) return false;

        AudioPlayerResource that = (AudioPlayerResource) o;

        // Two null ids also compare equal, and both then hash to 0.
        return _id != null ? _id.equals(that._id) : that._id == null;

    }

    @Override
    public int hashCode() {
        return _id != null ? _id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AudioPlayerResource{" +
                "_id='" + _id + '\'' +
                ", source='" + source + '\'' +
                ", playLength=" + playLength +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", coverImage='" + coverImage + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
