/*
 * Drives FeedbackActivity against a loopback ScreenServer and a fake media ContentProvider that
 * lists pictures written to the cache directory. devicePhotos fills and registers the provider,
 * pickAllPhotos walks the picker's album and picture dialogs, and dialogShows is the condition
 * that ScreenServer.idleUntil polls while it waits for each dialog. The provider's photo array is
 * static, so each devicePhotos call replaces what the previous one listed, and setUp must run
 * before any picking. Requests are read back from the server in the order the activity sent them.
 */
package com.belriria.hzt;

import android.content.ContentProvider;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import cn.belriria.core.utils.ApplicationSingleton;
import cn.belriria.core.utils.local_photo_query.LocalPhoto;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback: text and pictures picked from the device's albums go to the server (pictures first),
 * a failure offers a retry; too short a text can't be sent.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();

    /** The device's photos: pictures in the album "Camera". */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; it stays null until devicePhotos
         * runs, and query would then throw.
         */
        static File[] photos;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // MatrixCursor requires every row to have as many values as the projection has
            // columns, so the picker's query must ask for exactly the ten columns filled below, in
            // this order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File photo : photos) {
                cursor.addRow(new Object[]{1, photo.getPath(), photo.getName(), 4, "Camera", 7, null, 640, 480, "beach"});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /**
     * JUnit makes one object per test method, so each test gets a new activity, built when the
     * object is constructed and before setUp runs.
     */
    private final FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

    private static Callable<Boolean> dialogShows(final String title) {
        return new Callable<Boolean>() {
            @Override public Boolean call() {
                android.app.Dialog dialog = ShadowDialog.getLatestDialog();
                // True only once the newest dialog is an AlertDialog on screen whose appcompat
                // title view holds the given title; an earlier dialog with another title keeps the
                // wait going.
                return dialog instanceof AlertDialog && dialog.isShowing()
                        && title.equals(((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
            }
        };
    }

    private File photo;

    @Before
    public void setUp() throws Exception {
        photo = devicePhotos("beach.jpg")[0];
    }

    /** Puts pictures with these names on the device. */
    static File[] devicePhotos(String... names) throws Exception {
        MediaProvider.photos = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            MediaProvider.photos[i] = new File(ApplicationSingleton.getInstance.getApplication().getCacheDir(), names[i]);
            try (FileOutputStream out = new FileOutputStream(MediaProvider.photos[i])) {
                // Any content will do, because the checks below look only at the path and at the
                // name carried in the upload.
                out.write(new byte[]{1, 2, 3, 4});
            }
        }
        // Registered under the media authority, so queries for MediaStore content URIs reach this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        return MediaProvider.photos;
    }

    /** The picker's add button: the album "Camera", then all its pictures. */
    static void pickAllPhotos(android.view.ViewGroup imagePicker) throws Exception {
        // While nothing is picked, child 0 is the add button.
        Taps.tap(imagePicker.getChildAt(0));
        // Waits for the album list; its item at position 1 is then clicked for the album Camera.
        ScreenServer.idleUntil(dialogShows("选择相册"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ScreenServer.idleUntil(dialogShows("选择图片"));
        AlertDialog photos = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks one picture per listed photo, by position, so that all of them end up selected.
        for (int i = 0; i < MediaProvider.photos.length; i++) {
            photos.getListView().performItemClick(null, i, i);
        }
        // The positive button confirms the choice, and the idle that follows delivers it to the
        // picker.
        photos.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickThePhoto() throws Exception {
        pickAllPhotos(activity.imagePicker);
        // The picker's first selected image keeps the file path that the provider listed.
        assertEquals(photo.getPath(), activity.imagePicker.getSelectedImageList().get(0).getImage());
    }

    @Test
    public void textAndAPictureAreSentAfterARetry() throws Exception {
        ((EditText) activity.findViewById(R.id.feedback_editText)).setText("希望增加夜间模式, 晚上看帖子太亮了");
        pickThePhoto();

        // The upload answers one image id, while the first feedback is answered with 0 and message
        // m, which brings up the dialog titled 提示.
        loopback.answer("uploadimage", "{imageId:'img1'}");
        loopback.answer("feedback", 0, "m", "{}");
        Taps.tap(activity.findViewById(R.id.right_button));
        ScreenServer.idleUntil(dialogShows("提示"));
        // takeRequest returns requests in arrival order, so the picture is uploaded before the
        // feedback is sent.
        RecordedRequest upload = loopback.server.takeRequest();
        assertEquals("/uploadimage", upload.getRequestUrl().encodedPath());
        assertTrue(upload.getBody().readUtf8().contains("beach.jpg"));
        // The failed feedback request is taken and skipped.
        loopback.server.takeRequest();

        // retry: the picture keeps its server id, only the feedback goes again
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The activity finishes once the retried feedback succeeds.
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return activity.isFinishing(); }
        });
        RecordedRequest feedback = loopback.server.takeRequest();
        assertEquals("/feedback", feedback.getRequestUrl().encodedPath());
        String form = java.net.URLDecoder.decode(feedback.getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.contains("text=希望增加夜间模式, 晚上看帖子太亮了") && form.contains("imageList=img1"));
        // Three requests in all, one upload and two feedbacks, so the retry reused img1 instead of
        // uploading the picture again.
        assertEquals(3, loopback.server.getRequestCount());
    }

    @Test
    public void aShortTextCannotBeSentAloneButAPictureCanUntilThePreviewDeletesIt() throws Exception {
        ((EditText) activity.findViewById(R.id.feedback_editText)).setText("  太短了  ");
        // Even with its spaces, this text is too short to enable sending on its own.
        assertFalse(activity.findViewById(R.id.right_button).isEnabled());
        pickThePhoto();
        assertTrue(activity.findViewById(R.id.right_button).isEnabled());

        // With a picture chosen, child 0 is that picture, and tapping it opens the preview for a
        // result.
        Taps.tap(((android.view.ViewGroup) activity.findViewById(R.id.imagePicker)).getChildAt(0));
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocalPhotoShowActivity.class.getName(), preview.intent.getComponent().getClassName());
        // The preview answers with an empty photo list, as if its one picture had been deleted
        // there.
        shadowOf(activity).receiveResult(preview.intent, Activity.RESULT_OK,
                new Intent().putExtra(LocalPhotoShowActivity.IntentExtraKeyEnum.PhotoList.name(), new ArrayList<LocalPhoto>()));
        assertEquals(0, activity.imagePicker.getSelectedImageList().size());
        // With no picture left and only the short text, sending is disabled again.
        assertFalse(activity.findViewById(R.id.right_button).isEnabled());
    }
}
