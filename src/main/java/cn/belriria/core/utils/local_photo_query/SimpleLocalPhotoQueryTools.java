/*
 * Queries the device MediaStore for JPEG and PNG images and reports them both as one flat list and
 * as lists grouped by album name. queryLocalPhoto stores the listener in the single enum instance
 * and starts a ReloadPhotosAsyncTask unless one is already running. The task sets isQuerying,
 * fills fresh collections in the background, then clears the flag and hands the results to
 * whichever listener is stored at that moment. A call made while a query runs only replaces the
 * listener, so the running query's results go to the newest caller.
 */
package cn.belriria.core.utils.local_photo_query;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.belriria.core.utils.ApplicationSingleton;
import core_lib.global_data_cache.LocalCacheDataPathConstantTools;
import cn.belriria.core.utils.SimpleMD5Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.belriria.core.utils.DebugLog;

public enum SimpleLocalPhotoQueryTools {

    /**
     * The only constant; every caller goes through it, so the listener and the running flag are
     * shared by all callers.
     */
    getInstance;

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Volatile so that callers checking it see the value the task sets and clears; it is true from
     * onPreExecute until onPostExecute.
     */
    private volatile boolean isQuerying = false;

    private OnLocalPhotoQueryListener photoQueryListener;

    public void queryLocalPhoto(OnLocalPhotoQueryListener photoQueryListener) {
        if (photoQueryListener == null) {
            throw new RuntimeException("入参 photoQueryListener 为空.");
        }
        this.photoQueryListener = photoQueryListener;
        // Skipping execute while a query is in flight keeps two tasks from running at once; the
        // listener stored above still receives the running task's results.
        if (!isQuerying) {
            new ReloadPhotosAsyncTask().execute();
        }
    }

    private class ReloadPhotosAsyncTask extends AsyncTask<Void, Void, Void> {
        private List<LocalPhoto> photoList;
        private Map<String, List<LocalPhoto>> albumList;

        @Override
        protected void onPreExecute() {
            isQuerying = true;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // New collections are made for each run on the background thread, so one run never
            // mixes in results from an earlier one.
            photoList = new ArrayList<>();
            albumList = new HashMap<>();
            reloadPhotos();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            isQuerying = false;
            // Runs on the main thread, as AsyncTask does; the stored listener may not be the one
            // that started this query.
            if (photoQueryListener != null) {
                photoQueryListener.onQueryComplete(photoList, albumList);
            }
            // The task drops its references after delivery, but the listener keeps the lists it
            // was given.
            photoList = null;
            albumList = null;
        }

        //获取某张原图的缩略图路径
        private String getThumbnailPath(int originalId, String originalPath, long originalWidth, long originalHeight) {
            // Stays empty when no MediaStore thumbnail row matches the image id, which leads to
            // the cache-file fallback below.
            String thumbnailPath = "";
            ContentResolver contentResolver = ApplicationSingleton.getInstance.getApplication().getContentResolver();
            String[] projectionThumbnail = {
                    MediaStore.Images.Thumbnails._ID,
                    MediaStore.Images.Thumbnails.IMAGE_ID,
                    MediaStore.Images.Thumbnails.DATA,
                    MediaStore.Images.Thumbnails.WIDTH,
                    MediaStore.Images.Thumbnails.HEIGHT
            };
            Cursor cursorThumbnail = contentResolver.query(
                    MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    projectionThumbnail,
                    MediaStore.Images.Thumbnails.IMAGE_ID + "=" + originalId,
                    null, null);
            if (cursorThumbnail != null) {
                //如果cursor指向第一条记录，返回true，否则返回false
                if (cursorThumbnail.moveToFirst()) {
                    thumbnailPath = cursorThumbnail.getString(cursorThumbnail
                            .getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                    long width = cursorThumbnail.getLong(cursorThumbnail
                            .getColumnIndex(MediaStore.Images.Thumbnails.WIDTH));
                    long height = cursorThumbnail.getLong(cursorThumbnail
                            .getColumnIndex(MediaStore.Images.Thumbnails.HEIGHT));
                    DebugLog.e("SimpleSystemPhotoPickerTools", "缩略图 width=" + width + ", height=" + height);
                }
                cursorThumbnail.close();
            }
            if (TextUtils.isEmpty(thumbnailPath)) {
                // The fallback name is the MD5 of id, path, width and height joined by
                // underscores. For example, id 5, path /a.jpg at 100 by 80 hashes the text
                // 5_/a.jpg_100_80 and adds .image, so a change to any of these values points to a
                // different cache file.
                String thumbnailFileName = SimpleMD5Tools.getMd5(originalId + "_" + originalPath + "_" + originalWidth + "_" + originalHeight) + ".image";
                final File thumbnailCacheFile = new File(LocalCacheDataPathConstantTools.thumbnailCachePathInSDCard() + "/" + thumbnailFileName);
                final boolean exists = thumbnailCacheFile.exists();
                // The cache path is returned whether or not the file exists yet.
                thumbnailPath = thumbnailCacheFile.getPath();
            }
            return thumbnailPath;
        }

        private void reloadPhotos() {
            ContentResolver contentResolver = ApplicationSingleton.getInstance.getApplication().getContentResolver();
            // Only JPEG and PNG rows are selected, newest modification first, so both the flat
            // list and each album list come out in that order.
            String selection = MediaStore.Images.Media.MIME_TYPE + " in (?,?)";
            String[] selectionArgs = {"image/jpeg", "image/png"};
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
            String[] projectionOriginal = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.PICASA_ID,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.TITLE
            };
            Cursor cursorOriginal = contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projectionOriginal,
                    selection, selectionArgs, sortOrder);
            // A null cursor adds nothing, so the listener still gets empty, non-null collections.
            if (cursorOriginal != null) {
                //如果cursor指向第一条记录，返回true，否则返回false
                if (cursorOriginal.moveToFirst()) {
                    do {
                        long width = cursorOriginal.getLong(cursorOriginal
                                .getColumnIndex(MediaStore.Images.Media.WIDTH));
                        long height = cursorOriginal.getLong(cursorOriginal
                                .getColumnIndex(MediaStore.Images.Media.HEIGHT));
                        // Inside a do-while, continue jumps to the moveToNext check, so rows with
                        // a zero width or height are skipped without ending the loop.
                        if (width == 0 || height == 0) {
                            continue;
                        }
                        int id = cursorOriginal.getInt(cursorOriginal
                                .getColumnIndex(MediaStore.Images.Media._ID));
                        String path = cursorOriginal.getString(cursorOriginal
                                .getColumnIndex(MediaStore.Images.Media.DATA));
                        // Rows whose file is no longer on disk are dropped, using the same
                        // continue path.
                        if (!new File(path).exists()) {
                            continue;
                        }
                        String name = cursorOriginal
                                .getString(cursorOriginal.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        long size = cursorOriginal.getLong(cursorOriginal
                                .getColumnIndex(MediaStore.Images.Media.SIZE));
                        String thumbnailPath = "";
                        photoList.add(new LocalPhoto(name, thumbnailPath, path, size));

                        String bucketDisplayName = cursorOriginal
                                .getString(cursorOriginal.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                        // Album lists are keyed by bucket display name, so two folders that share
                        // a name also share one list.
                        if (!albumList.containsKey(bucketDisplayName)) {
                            albumList.put(bucketDisplayName, new ArrayList<LocalPhoto>());
                        }
                        // A separate LocalPhoto is added here, so calling setIsChecked on the
                        // photoList entry does not change the album entry, although the two
                        // compare equal by image path.
                        albumList.get(bucketDisplayName).add(new LocalPhoto(name, thumbnailPath, path, size));
                    } while (cursorOriginal.moveToNext());
                }
                cursorOriginal.close();
            }
        }

    }

    public void init(Context context) {
    }


    public interface OnLocalPhotoQueryListener {
        /**
         * Called once per finished query with the flat list and the album map keyed by name; both
         * are empty when no row matches.
         */
        void onQueryComplete(List<LocalPhoto> photoList, Map<String, List<LocalPhoto>> albumList);
    }
}
