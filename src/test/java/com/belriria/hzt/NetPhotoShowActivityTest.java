/*
 * Builds a three-picture album whose URLs point at the loopback server. The viewer is opened
 * through the posts' entry helper from a bare host activity, then built from the intent that host
 * recorded. The test checks that the page label follows the pager. It also checks that the
 * download button fetches the current picture's large URL and writes it as a .jpg into the HD
 * image cache directory, which the test creates first.
 */
package com.belriria.hzt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belriria.hzt.controls.HackyViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core_lib.domainbean_model.PostsList.Album;
import core_lib.global_data_cache.LocalCacheDataPathConstantTools;
import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The post picture viewer, opened through the posts' entry: it pages through the album and saves
 * the current picture into the app's HD image folder.
 */
@RunWith(RobolectricTestRunner.class)
public class NetPhotoShowActivityTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();

    @Test
    public void theViewerPagesThroughTheAlbumAndSavesTheCurrentPicture() throws Exception {
        // Only picture c's large image is answered, since saving fetches the large URL of the page
        // shown at the time.
        loopback.answer("l_c", new MockResponse().setBody("large picture c"));
        LocalCacheDataPathConstantTools.init("hzt");
        LocalCacheDataPathConstantTools.createLocalCacheDirectories();
        List<Album> albumList = new ArrayList<>();
        for (String name : Arrays.asList("a", "b", "c")) {
            // Each entry takes small, medium and large URLs and a size of 2048, which the viewer
            // shows as 2KB.
            albumList.add(new Album(loopback.server.url("/s_" + name).toString(), loopback.server.url("/m_" + name).toString(), loopback.server.url("/l_" + name).toString(), 2048));
        }

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 1 opens the second picture; the intent the helper starts on the host is taken and
        // used to build the viewer.
        BigPictureShowForPostsActivity.gotoNetPhotoShowActivityAndSceneTransitionAnimation(host, new ImageView(host), albumList, 1, true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        NetPhotoShowActivity viewer = Robolectric.buildActivity(NetPhotoShowActivity.class, intent).setup().get();

        HackyViewPager pager = viewer.findViewById(R.id.photoPager);
        TextView page = viewer.findViewById(R.id.page_textView);
        assertEquals(3, pager.getAdapter().getCount());
        // Labels are one-based: index 1 of 3 shows 2/3 and index 2 shows 3/3.
        assertEquals("2/3", page.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", page.getText().toString());
        assertEquals("2KB", ((TextView) viewer.findViewById(R.id.image_size_textView)).getText().toString());

        Button download = viewer.findViewById(R.id.image_downlaod_button);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // The save finishes asynchronously, so the test polls until the success toast appears.
        ScreenServer.idleUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file in the HD cache directory, holding the body served for l_c, means the
        // third picture's large image was written and nothing else.
        File[] saved = LocalCacheDataPathConstantTools.HDImageCachePathInSDCard().listFiles();
        assertEquals(1, saved.length);
        assertEquals("large picture c", new String(java.nio.file.Files.readAllBytes(saved[0].toPath()), "UTF-8"));
        assertTrue(saved[0].getName().endsWith(".jpg"));
    }
}
