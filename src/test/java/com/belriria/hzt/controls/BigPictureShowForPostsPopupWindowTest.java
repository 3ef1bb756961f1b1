/*
 * Binds two picture models to the popup, starting on the second, and checks its page counter and
 * size label. It then taps download and waits for the success toast before finding the saved file.
 * The large image is served by the loopback server, so the saved bytes can be compared.
 */
package com.belriria.hzt.controls;

import android.app.Activity;
import android.widget.TextView;

import com.belriria.hzt.R;
import com.belriria.hzt.ScreenServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import cn.belriria.core.utils.SimpleMD5Tools;
import core_lib.domainbean_model.NewPostsList.BigPictureModel;
import core_lib.global_data_cache.LocalCacheDataPathConstantTools;
import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The full-screen picture popup of posts: it pages through the pictures and saves the large one
 * of the current page under the MD5 of its URL, a GIF as .gif.
 */
@RunWith(RobolectricTestRunner.class)
public class BigPictureShowForPostsPopupWindowTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();

    @Test
    public void thePopupPagesAndSavesTheLargePictureOfTheCurrentPage() throws Exception {
        // The cache root must be set and its directories created before the popup can save into
        // the HD image cache path.
        LocalCacheDataPathConstantTools.init("hzt");
        LocalCacheDataPathConstantTools.createLocalCacheDirectories();
        String large = loopback.server.url("/l_b.gif").toString();
        List<BigPictureModel> pictures = new Gson().fromJson("[{smallImageUrl:'http://127.0.0.1/s_a',size:1024},"
                + "{smallImageUrl:'http://127.0.0.1/s_b',largeImageUrl:'" + large + "',size:3145728,isGif:true}]", new TypeToken<List<BigPictureModel>>() {}.getType());
        // The body "GIF89a" is six bytes, which is the length the saved file must have.
        loopback.answer("l_b.gif", new MockResponse().setBody("GIF89a"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BigPictureShowForPostsPopupWindow popup = new BigPictureShowForPostsPopupWindow(activity);
        // Start index 1 shows the second picture, the one with a large URL, so the counter reads
        // "2/2".
        popup.bind(pictures, 1, true);
        popup.show(activity.getWindow().getDecorView());
        assertEquals("2/2", ((TextView) popup.getContentView().findViewById(R.id.page_textView)).getText().toString());
        // 3145728 bytes / 1048576 = 3.0, shown as "3.0MB".
        assertEquals("3.0MB", ((TextView) popup.getContentView().findViewById(R.id.large_image_size_textView)).getText().toString());

        popup.getContentView().findViewById(R.id.large_image_download_button).performClick();
        ScreenServer.idleUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // isGif makes the extension .gif, and the file name is the MD5 of the large URL.
        File saved = new File(LocalCacheDataPathConstantTools.HDImageCachePathInSDCard(), SimpleMD5Tools.getMd5(large) + ".gif");
        assertTrue(saved.exists());
        assertEquals(6, saved.length());
    }
}
