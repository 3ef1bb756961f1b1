/*
 * Immutable holder for one entry of the album picker: a name, its photo list, and whether it was
 * the last album chosen. The cover and the count are read from the list on each call.
 */
package com.belriria.hzt.controls;

import cn.belriria.core.utils.local_photo_query.LocalPhoto;

import java.util.List;

/**
 * 相册列表的一项: the album's name and photos (newest first); the first photo is its cover.
 */
public class PhotoAlbumListModel {

    private final String photoAlbumName;
    private final List<LocalPhoto> photoList;
    private final boolean isSelected;

    public PhotoAlbumListModel(String photoAlbumName, List<LocalPhoto> photoList, boolean isSelected) {
        this.photoAlbumName = photoAlbumName;
        // The list is stored as given, not copied, so later changes to it show up in the cover and
        // in the count.
        this.photoList = photoList;
        this.isSelected = isSelected;
    }

    public String getPhotoAlbumName() {
        return photoAlbumName;
    }

    public List<LocalPhoto> getPhotoList() {
        return photoList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * An empty album has no cover and returns null.
     */
    public String getCoverImage() {
        return photoList.isEmpty() ? null : photoList.get(0).getImage();
    }

    public int getPhotosTotal() {
        return photoList.size();
    }
}
