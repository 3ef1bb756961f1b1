/*
 * Checks three utilities under Robolectric: the fast-double-click guard, timed by the main
 * looper's clock, the offsets the span builder gives each appended piece, and unzipping a small
 * archive into a temporary folder.
 */
package cn.belriria.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void secondClickWithinWindowIsFastDoubleClickButNotAfterIt() {
        // Moving the clock 1 s before the first click keeps it clear of any earlier click, so it
        // is not a double click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(FastDoubleClickTestTools.isFastDoubleClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A second click 300 ms later falls inside the window and counts as a double click.
        assertTrue(FastDoubleClickTestTools.isFastDoubleClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Another 200 ms on, 500 ms after the first click, the check is false again, so the window
        // has closed by then.
        assertFalse(FastDoubleClickTestTools.isFastDoubleClick());
    }

    @Test
    public void builderSpansEachAppendedPiece() {
        // Each append adds its text at the current end and spans only that piece: "共 " takes 0 to
        // 2, "12" takes 2 to 4, "张" takes 4 to 5.
        SpannableStringBuilder text = new SpannableStringHelperBuilder()
                .append("共 ")
                .append(Color.RED, "12")
                .append("张", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new AbsoluteSizeSpan(18, true), new UnderlineSpan())
                .build();
        assertEquals("共 12张", text.toString());
        ForegroundColorSpan color = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, color.getForegroundColor());
        assertEquals(2, text.getSpanStart(color));
        assertEquals(4, text.getSpanEnd(color));
        // Both spans given to the last append must cover only its single character, 4 to 5.
        Object[] last = {text.getSpans(0, text.length(), AbsoluteSizeSpan.class)[0], text.getSpans(0, text.length(), UnderlineSpan.class)[0]};
        for (Object span : last) {
            assertEquals(4, text.getSpanStart(span));
            assertEquals(5, text.getSpanEnd(span));
        }
    }

    @Test
    public void unzipRestoresFilesAndFolders() throws Exception {
        File zip = folder.newFile("theme.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        // A directory entry with no data, so unzip has to create a folder rather than write a
        // file.
        out.putNextEntry(new ZipEntry("images/"));
        out.putNextEntry(new ZipEntry("images/a.txt"));
        out.write("aaa".getBytes("UTF-8"));
        out.putNextEntry(new ZipEntry("config.json"));
        out.write("{}".getBytes("UTF-8"));
        out.close();

        File dest = folder.newFolder("theme");
        SimpleZipTools.unzip(zip.getPath(), dest.getPath());
        // Reading the nested file shows the images folder was made under dest before its file was
        // written.
        assertEquals("aaa", new String(Files.readAllBytes(new File(dest, "images/a.txt").toPath()), Charset.forName("UTF-8")));
        assertEquals("{}", new String(Files.readAllBytes(new File(dest, "config.json").toPath()), Charset.forName("UTF-8")));
    }
}
