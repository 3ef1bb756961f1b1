/*
 * Posts through SimpleSinaSendWeibo with the Weibo API base pointed at the local server by the
 * weibo.api.url system property. postTwoPictures queues the two upload answers in order, submits a
 * post with two JPEG files written on the spot, and waits for the status request. The tests then
 * read the recorded requests by path.
 */
package cn.belriria.share.sina_weibo;

import android.graphics.Bitmap;

import com.belriria.hzt.ScreenServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import cn.belriria.core.utils.local_photo_query.LocalPhoto;
import core_lib.domainbean_model.SubmitPosts.SubmitPostsNetRequestBean;
import core_lib.global_data_cache.GlobalConstant;
import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A post synced to Sina Weibo: each picture is uploaded, then the status goes out with the picture
 * ids that the uploads answered.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleSinaSendWeiboTest {

    @Rule
    public final ScreenServer screen = new ScreenServer();

    private LocalPhoto photo(String name) throws Exception {
        File file = new File(screen.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap compressed as JPEG gives a real image file with a known length.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new LocalPhoto(name, file.getPath(), file.getPath(), file.length());
    }

    @Before
    public void init() {
        // Set before the singletons are initialised, so their API requests go to this server's
        // port.
        System.setProperty("weibo.api.url", "http://127.0.0.1:" + screen.server.getPort());
        SimpleSinaOauth.getInstance.init(screen.app, "key", "secret", "http://127.0.0.1/cb", "all");
        SimpleSinaSendWeibo.getInstance.init(screen.app, screen.app.getCacheDir().getPath());
    }

    /** Submits a post with two pictures, the uploads answered in turn, and returns the status sent. */
    private String postTwoPictures(String firstUploadAnswer, String secondUploadAnswer) throws Exception {
        // The two answers are taken in order, so the first upload gets the first one.
        screen.answer("2/statuses/upload_pic.json", new MockResponse().setBody(firstUploadAnswer));
        screen.answer("2/statuses/upload_pic.json", new MockResponse().setBody(secondUploadAnswer));

        SimpleSinaSendWeibo.getInstance.submitPosts(new SubmitPostsNetRequestBean("t1", "Food", GlobalConstant.TopicTypeEnum.Normal,
                "hi", Arrays.asList(photo("a.jpg"), photo("b.jpg"))));
        // Waits for the status request and URL-decodes its body so plain text can be matched.
        ScreenServer.idleUntil(() -> !screen.requests("2/statuses/upload_url_text.json").isEmpty());
        return URLDecoder.decode(screen.requests("2/statuses/upload_url_text.json").get(0), "UTF-8");
    }

    @Test
    public void aPostWithTwoPicturesUploadsBothThenPostsTheStatusWithBothIds() throws Exception {
        String status = postTwoPictures("{\"pic_id\": \"p1\"}", "{\"pic_id\": \"p2\"}");

        List<String> uploads = screen.requests("2/statuses/upload_pic.json");
        assertEquals(2, uploads.size());
        for (String upload : uploads) {
            // Each upload must be a multipart file part named pic with an image/png content type.
            assertTrue(upload, upload.contains("name=\"pic\"; filename=") && upload.contains("Content-Type: image/png"));
        }
        // The topic name is wrapped in # before the text, and the ids are joined by a comma in
        // upload order: p1,p2.
        assertTrue(status, status.contains("status=#Food# hi") && status.contains("pic_id=p1,p2"));
    }

    @Test
    public void anUploadAnsweredWithoutAPictureIdLeavesThatPictureOutOfTheStatus() throws Exception {
        // The first upload's answer has no pic_id, so only p2 reaches the status.
        String status = postTwoPictures("{\"error\": \"bad picture\"}", "{\"pic_id\": \"p2\"}");
        assertTrue(status, status.contains("pic_id=p2"));
    }
}
