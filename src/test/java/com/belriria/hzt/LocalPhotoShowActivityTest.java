/*
 * Drives the local photo preview under Robolectric. The launch intent comes from the activity's
 * own factory, with two photos and a starting index. The test deletes the photo on show and reads
 * the result intent that back press sets. A second preview, opened on the photos that came back,
 * checks that deleting the only remaining photo finishes the screen with an empty list.
 */
package com.belriria.hzt;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belriria.hzt.controls.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.belriria.core.utils.local_photo_query.LocalPhoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The preview of picked local photos: deleting the current photo leaves the rest, which go back to
 * the caller; deleting the last one closes the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPhotoShowActivityTest {

    @Test
    public void deletingPhotosReturnsTheRestAndTheLastOneClosesThePreview() {
        ArrayList<LocalPhoto> photos = new ArrayList<>();
        photos.add(new LocalPhoto("a", "/sdcard/a_t.jpg", "/sdcard/a.jpg", 1));
        photos.add(new LocalPhoto("b", "/sdcard/b_t.jpg", "/sdcard/b.jpg", 2));
        // Index 1 opens on the second photo, so the one-based page label reads 2/2.
        Intent intent = LocalPhotoShowActivity.newActivityIntent(RuntimeEnvironment.getApplication(), photos, 1);
        ActivityController<LocalPhotoShowActivity> controller = Robolectric.buildActivity(LocalPhotoShowActivity.class, intent).setup();
        LocalPhotoShowActivity activity = controller.get();
        HackyViewPager pager = activity.findViewById(R.id.photoPager);
        TextView page = activity.findViewById(R.id.page_textView);
        assertEquals("2/2", page.getText().toString());

        // Deleting at index 1 removes "b": the pager drops to one page and the label to 1/1, so
        // the adapter and the label are refreshed together.
        activity.findViewById(R.id.delete_button).performClick();
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("1/1", page.getText().toString());

        // Back press sets RESULT_OK and puts the remaining photos under the "PhotoList" extra.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<LocalPhoto> rest = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("PhotoList");
        assertEquals(1, rest.size());
        assertEquals("/sdcard/a.jpg", rest.get(0).getImage());

        // The returned list is copied into a new ArrayList and opened at index 0, its only photo.
        LocalPhotoShowActivity again = Robolectric.buildActivity(LocalPhotoShowActivity.class, LocalPhotoShowActivity.newActivityIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(rest), 0)).setup().get();
        again.findViewById(R.id.delete_button).performClick();
        // Deleting the last photo finishes the screen by itself, and the result still carries the
        // list, now empty, so the caller sees zero photos.
        assertTrue(again.isFinishing());
        assertEquals(0, shadowOf(again).getResultIntent().getParcelableArrayListExtra("PhotoList").size());
    }
}
