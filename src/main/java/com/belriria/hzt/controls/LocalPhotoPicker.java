/*
 * Keeps an ordered list of at most nine chosen LocalPhoto entries and rebuilds its four-column
 * grid from that list after every change. The add cell runs the device photo query, lists the
 * albums in a dialog, then shows a multi-choice dialog of the chosen album; confirming merges the
 * ticks into the list. A tap on a chosen photo starts the preview for a result. The host Activity
 * must forward its onActivityResult to onActivityResult_2 so the returned list replaces the
 * selection. Every change rebuilds the grid first and then calls the change listener.
 */
package com.belriria.hzt.controls;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.belriria.core.utils.SimpleDensityTools;
import cn.belriria.core.utils.local_photo_query.LocalPhoto;
import cn.belriria.core.utils.local_photo_query.SimpleLocalPhotoQueryTools;

import com.belriria.hzt.LocalPhotoShowActivity;
import com.belriria.hzt.R;
import com.belriria.hzt.adapter.NewPhotoAlbumListAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 本地图片选择器: the selected photos and an add button. Add picks an album of the device's photos,
 * then photos in it; a tap on a selected photo previews the selection (LocalPhotoShowActivity),
 * whose deletions come back through onActivityResult_2.
 */
public class LocalPhotoPicker extends GridLayout {

    public interface OnImagePickerChangeListener {
        void onImagePickerChanged();
    }

    /** 最多可选的图片数 */
    private static final int MAX_IMAGE_NUMBER = 9;
    /**
     * Request code for the preview. onActivityResult_2 ignores results with any other code, so the
     * host can forward all of its results here.
     */
    private static final int REQUEST_CODE_PHOTO_SHOW = 0x5101;

    /**
     * Holds the selection order. Grid cells and the preview's start position are indexes into this
     * list.
     */
    private final List<LocalPhoto> selectedImageList = new ArrayList<>();
    private OnImagePickerChangeListener onImagePickerChangeListener;
    /** 上次选择的相册名 */
    private String selectedAlbumName;

    public LocalPhotoPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
        refreshViews();
    }

    /**
     * Returns the live list, not a copy, so a caller's changes skip the grid refresh and the
     * listener.
     */
    public List<LocalPhoto> getSelectedImageList() {
        return selectedImageList;
    }

    public void setOnImagePickerChangeListener(OnImagePickerChangeListener onImagePickerChangeListener) {
        this.onImagePickerChangeListener = onImagePickerChangeListener;
    }

    /**
     * 由所在 Activity 的 onActivityResult 转交: the preview's result is the selection left after its
     * deletions.
     */
    public void onActivityResult_2(int requestCode, int resultCode, Intent data) {
        // A cancelled preview or a missing Intent leaves the selection as it was.
        if (requestCode != REQUEST_CODE_PHOTO_SHOW || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<LocalPhoto> photoList = data.getParcelableArrayListExtra(LocalPhotoShowActivity.IntentExtraKeyEnum.PhotoList.name());
        // The returned list replaces the selection whole, in the preview's order, so photos
        // removed in the preview are gone here too.
        selectedImageList.clear();
        selectedImageList.addAll(photoList);
        onSelectionChanged();
    }

    /**
     * Rebuilds the grid before the listener runs, so the listener already sees cells that match
     * the new selection.
     */
    private void onSelectionChanged() {
        refreshViews();
        if (onImagePickerChangeListener != null) {
            onImagePickerChangeListener.onImagePickerChanged();
        }
    }

    /**
     * Rebuilds every cell from scratch: one 72dp square per chosen photo, then the add cell only
     * while fewer than nine are chosen. With nine chosen the grid holds exactly nine cells and no
     * add cell.
     */
    private void refreshViews() {
        removeAllViews();
        int size = SimpleDensityTools.dpToPx(72);
        int margin = SimpleDensityTools.dpToPx(4);
        for (int i = 0; i < selectedImageList.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(selectedImageList.get(i).getImage()).centerCrop().into(imageView);
            // The preview gets a copy of the list, so its edits reach this view only through the
            // result. The cast requires the view's context to be an Activity.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).startActivityForResult(LocalPhotoShowActivity.newActivityIntent(getContext(),
                            new ArrayList<>(selectedImageList), position), REQUEST_CODE_PHOTO_SHOW);
                }
            });
            addCell(imageView, size, margin);
        }
        if (selectedImageList.size() < MAX_IMAGE_NUMBER) {
            TextView addButton = new TextView(getContext());
            addButton.setText("+");
            addButton.setTextSize(32);
            addButton.setGravity(Gravity.CENTER);
            addButton.setBackgroundColor(getResources().getColor(R.color.usercenter_divider_color));
            addButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    queryAlbums();
                }
            });
            addCell(addButton, size, margin);
        }
    }

    /**
     * Each cell gets fresh GridLayout params with equal width and height and the same margin on
     * every side. A cell therefore spans 72dp plus 8dp of margin across.
     */
    private void addCell(View cell, int size, int margin) {
        LayoutParams layoutParams = new LayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        layoutParams.setMargins(margin, margin, margin, margin);
        addView(cell, layoutParams);
    }

    private void queryAlbums() {
        // The albums dialog is built only inside the query callback, once the photo list and the
        // album map have arrived.
        SimpleLocalPhotoQueryTools.getInstance.queryLocalPhoto(new SimpleLocalPhotoQueryTools.OnLocalPhotoQueryListener() {
            @Override
            public void onQueryComplete(List<LocalPhoto> photoList, Map<String, List<LocalPhoto>> albumList) {
                // With no photos on the device the flow ends with a toast and no dialog.
                if (photoList.isEmpty()) {
                    Toast.makeText(getContext(), "没有找到图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                final List<PhotoAlbumListModel> albums = new ArrayList<>();
                // The all-photos entry always comes first. It is marked when no album was picked
                // before, or when it was the last album picked.
                albums.add(new PhotoAlbumListModel("所有图片", photoList, selectedAlbumName == null || "所有图片".equals(selectedAlbumName)));
                for (Map.Entry<String, List<LocalPhoto>> album : albumList.entrySet()) {
                    // Each album of the query map follows in the map's iteration order, marked
                    // when its name equals the last album picked.
                    albums.add(new PhotoAlbumListModel(album.getKey(), album.getValue(), album.getKey().equals(selectedAlbumName)));
                }
                NewPhotoAlbumListAdapter adapter = new NewPhotoAlbumListAdapter(getContext());
                adapter.changeDataSource(albums);
                new AlertDialog.Builder(getContext()).setTitle("选择相册").setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The album name is remembered before the photo dialog opens, so it stays
                        // the marked album next time even if that dialog is cancelled.
                        selectedAlbumName = albums.get(which).getPhotoAlbumName();
                        pickPhotos(albums.get(which).getPhotoList());
                    }
                }).show();
            }
        });
    }

    /**
     * Shows the album's photos by name, with ticks preset from the current selection. The checked
     * array is the dialog's working copy and is read only when the user confirms.
     */
    private void pickPhotos(final List<LocalPhoto> photoList) {
        String[] names = new String[photoList.size()];
        final boolean[] checked = new boolean[photoList.size()];
        for (int i = 0; i < photoList.size(); i++) {
            names[i] = photoList.get(i).getName();
            // contains() uses LocalPhoto's equals, so a photo starts ticked only if an equal entry
            // is already in the selection.
            checked[i] = selectedImageList.contains(photoList.get(i));
        }
        new AlertDialog.Builder(getContext()).setTitle("选择图片")
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Only the working array changes here. Cancelling the dialog discards
                        // these ticks and leaves the selection untouched.
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unticked photos of this album are removed, and ticked ones not yet
                        // chosen are appended in album order while the list has fewer than nine.
                        // Ticks beyond that are dropped without a message; for example, with 8
                        // chosen and 3 new ticks only the first of them in album order is added.
                        // Photos from other albums stay as they are.
                        for (int i = 0; i < photoList.size(); i++) {
                            LocalPhoto photo = photoList.get(i);
                            if (!checked[i]) {
                                selectedImageList.remove(photo);
                            } else if (!selectedImageList.contains(photo) && selectedImageList.size() < MAX_IMAGE_NUMBER) {
                                selectedImageList.add(photo);
                            }
                        }
                        // Runs once after the whole merge, so the grid and the listener see the
                        // final list.
                        onSelectionChanged();
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}
