/*
 * Robolectric tests that ApkDownloadManage restores a saved download from disk and resumes it.
 * restoredTask writes a folder named by the ApkInfo id, holding the serialised ApkInfo and a
 * partial tmp file, plus a stray file beside it. It then inits the manager and returns its only
 * task. Each test queues a loopback answer, downloads to completion and checks the request and the
 * final file bytes.
 */
package cn.belriria.apk_download_manage;

import android.os.Environment;

import com.belriria.hzt.ScreenServer;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import core_lib.sybelia.AppNetworkEngineSingleton;
import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloadManageTest {

    @Rule
    public final ScreenServer loopback = new ScreenServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private File dir;

    /** Restores the saved task of a ten-byte apk whose partial file holds "0123". */
    private ApkDownloadTask restoredTask() throws Exception {
        // Storage is reported mounted before init, so the restore runs as if external storage were
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // apkSize 10 against the 4 bytes in tmp leaves 6 bytes to fetch from the loopback server's
        // /game.apk.
        ApkInfo apkInfo = new Gson().fromJson("{\"name\":\"Game\",\"apkUrl\":\"" + loopback.server.url("/game.apk")
                + "\",\"apkName\":\"game.apk\",\"apkSize\":10,\"createTime\":1}", ApkInfo.class);
        dir = folder.newFolder("PromotionApps");
        File taskDir = new File(dir, apkInfo.getId());
        taskDir.mkdir();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(taskDir, "ApkInfo")))) {
            out.writeObject(apkInfo);
        }
        Files.write(new File(taskDir, "tmp").toPath(), "0123".getBytes(StandardCharsets.UTF_8));
        // stray is a plain file in the root rather than a task folder, and the first test expects
        // init to delete it.
        new File(dir, "stray").createNewFile();

        ApkDownloadManage.getInstance.init(loopback.app, dir.getPath(), 1, AppNetworkEngineSingleton.getInstance.getNetworkEngine());
        // Only the folder holding an ApkInfo becomes a task, so exactly one is expected.
        assertEquals(1, ApkDownloadManage.getInstance.getTaskList().size());
        return ApkDownloadManage.getInstance.getTaskList().get(0);
    }

    private static void downloadToTheEnd(final ApkDownloadTask task) throws Exception {
        task.startDownload();
        // startDownload switches the state to Downloading at once, before any byte arrives;
        // idleUntil then waits for DownloadCompleted.
        assertEquals(ApkDownloadTask.StateEnum.Downloading, task.getState());
        ScreenServer.idleUntil(new Callable<Boolean>() {
            @Override public Boolean call() { return task.getState() == ApkDownloadTask.StateEnum.DownloadCompleted; }
        });
    }

    @Test
    public void savedTaskIsRestoredPausedAndResumesFromItsPartialFile() throws Exception {
        ApkDownloadTask task = restoredTask();
        assertEquals(ApkDownloadTask.StateEnum.Pause, task.getState());
        assertEquals(4, task.getBytesWritten());

        loopback.answer("game.apk", new MockResponse().setResponseCode(206).setBody("456789"));
        downloadToTheEnd(task);

        // Four bytes already on disk make the range start at 4, and the 206 body of six bytes
        // completes "0123456789".
        assertEquals("bytes=4-", loopback.server.takeRequest().getHeader("Range"));
        assertEquals("0123456789", new String(Files.readAllBytes(new File(task.getApkDownloadFileFullPath()).toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(dir, "stray").exists());
    }

    @Test
    public void aServerThatIgnoresTheRangeHasItsWholeFileWrittenFromTheStart() throws Exception {
        ApkDownloadTask task = restoredTask();
        // A plain 200 carrying the whole body must replace the partial bytes rather than follow
        // them, or the file would read "01230123456789".
        loopback.answer("game.apk", new MockResponse().setBody("0123456789"));
        downloadToTheEnd(task);
        assertEquals("0123456789", new String(Files.readAllBytes(new File(task.getApkDownloadFileFullPath()).toPath()), StandardCharsets.UTF_8));
    }
}
