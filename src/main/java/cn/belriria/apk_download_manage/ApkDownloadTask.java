/*
 * Tracks one APK download as an Observable state machine over Pause, WaitForDownload, Downloading
 * and DownloadCompleted, telling observers about each state change and each progress tick. The
 * constructor picks up the byte count of a partial file left by an earlier run. startDownload
 * checks the state, the storage and the concurrency limit held by the shared
 * ApkDownloadManage.getInstance, then streams the file into a "tmp" file. The network callbacks
 * record progress, rename the finished file, and hand control back to the manager so another
 * waiting task can start. Stopping the task hands control back the same way.
 */
package cn.belriria.apk_download_manage;

import android.widget.Toast;

import cn.belriria.core.sybelia.domain_net_layer.file.IFileAsyncHttpResponseListenerOnProgressDoInUIThread;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.SimpleStorageUtilTools;

import java.io.File;
import java.util.Observable;

/**
 * Utility/Feature: 当前下载APK任务
 */
public class ApkDownloadTask extends Observable implements Cloneable {

    /**
     * Passed as the notifyObservers argument so an observer can tell a progress tick from a state
     * change.
     */
    public enum ObserverEnum{Progress, StateChange}

    private final String TAG = getClass().getSimpleName();

    private final ApkInfo apkInfo;

    private long bytesWritten;

    /**
     * Starts as a nil handle so isIdle() and cancel() can be called before any request exists;
     * startDownload replaces it with the handle of the real request.
     */
    private INetRequestHandle netRequestHandleForDownloadApk = new NetRequestHandleNilObject();

    public enum StateEnum {Pause, WaitForDownload, Downloading, DownloadCompleted}

    private StateEnum state = StateEnum.Pause;

    /**
     * apkInfo must be assigned before the tmp path is built, since the path depends on
     * apkInfo.getId(). A tmp file from an earlier run seeds bytesWritten with its length, so
     * progress and the free-space check count the bytes already on disk.
     */
    public ApkDownloadTask(ApkInfo apkInfo) {
        state = StateEnum.WaitForDownload;
        this.apkInfo = apkInfo;

        File tmp = new File(getApkDownloadTmpFileFullPath());
        if (tmp.exists()) {
            bytesWritten = tmp.length();
        }
    }

    /**
     * Notifies only on a real change; setChanged() is needed because Observable.notifyObservers
     * does nothing unless the object is marked changed.
     */
    public void setState(StateEnum state) {
        if (this.state != state) {
            this.state = state;

            setChanged();
            notifyObservers(ObserverEnum.StateChange);
        }
    }

    public StateEnum getState() {
        return state;
    }

    public String getApkSaveDirPath() {
        // One directory per APK, named by ApkInfo.getId(), so tasks for different ApkInfo values
        // do not share files.
        return ApkDownloadManage.getInstance.apkDownloadDir + "/" + apkInfo.getId();
    }

    public String getApkDownloadFileFullPath() {
        // getName() keeps only the last path segment of apkName, so "dir/app.apk" is saved as
        // "app.apk".
        return getApkSaveDirPath() + "/" + new File(apkInfo.getApkName()).getName();
    }

    public String getApkDownloadTmpFileFullPath() {
        // Partial data always goes to a file named "tmp" inside the APK's directory, and is
        // renamed only on success.
        return getApkSaveDirPath() + "/" + "tmp";
    }

    public float getDownloadProgress() {
        // Gives a percentage; for example, 5,242,880 bytes written of 20,971,520 gives 25.0.
        return getBytesWritten() * 100f / getTotalSize();
    }

    public ApkInfo getApkInfo() {
        return apkInfo;
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    public long getTotalSize() {
        return apkInfo.getApkSize();
    }

    /**
     * Returns true only when a request was issued. It returns false on the wrong state, a busy
     * handle, a storage problem or a full concurrency limit.
     */
    public boolean startDownload() {
        if (!(state == StateEnum.Pause || state == StateEnum.WaitForDownload)) {
            return false;
        }

        // If the previous request is still in flight, the method returns false and changes
        // nothing.
        if (netRequestHandleForDownloadApk.isIdle()) {
            if (!SimpleStorageUtilTools.isExternalStoreWritable()) {
                Toast.makeText(ApkDownloadManage.getInstance.context, "SD卡不存在!", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Needs room for the remaining bytes plus 10 MB. For example, a total of 50 MB with 20
            // MB already written needs at least 40 MB free.
            if (SimpleStorageUtilTools.getSDCardFreeSize() < getTotalSize() - getBytesWritten() + 10 * 1024 * 1024) { //APK文件后，剩余10MB以上空间
                Toast.makeText(ApkDownloadManage.getInstance.context, "SD卡空间不足!", Toast.LENGTH_SHORT).show();
                return false;
            }

            File saveDirInSDCard = new File(getApkSaveDirPath());
            if (!saveDirInSDCard.exists()) {
                // mkdir() creates only the last level, so apkDownloadDir itself must already
                // exist.
                if (!saveDirInSDCard.mkdir()) {
                    Toast.makeText(ApkDownloadManage.getInstance.context, "创建APK存储文件夹(在SD卡上)失败!", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

            // At the limit, the state toggles instead of a download starting: WaitForDownload
            // becomes Pause, and Pause becomes WaitForDownload.
            if (ApkDownloadManage.getInstance.getDownloadingApkNumber() >= ApkDownloadManage.getInstance.maxConcurrentNumber) {
                switch (state) {
                    case WaitForDownload:
                        setState(StateEnum.Pause);
                        break;
                    case Pause:
                        setState(StateEnum.WaitForDownload);
                        break;
                    default:
                        setState(StateEnum.Pause);
                }

                return false;
            }


            netRequestHandleForDownloadApk = ApkDownloadManage.getInstance.networkEngine.requestFileDownlaod(apkInfo.getApkUrl(), null, getApkDownloadTmpFileFullPath(), true
                    , new IFileAsyncHttpResponseListenerOnProgressDoInUIThread() {

                @Override
                public void onBegin() {

                }

                @Override
                public void onEnd() {

                }

                @Override
                public void onSuccess(File file, String responseBody) {
                    // Moves the completed tmp file to its final APK name before reporting
                    // completion.
                    file.renameTo(new File(getApkDownloadFileFullPath()));

                    setState(StateEnum.DownloadCompleted);

                    // Lets the manager start some other waiting task in the slot this one has
                    // freed.
                    ApkDownloadManage.getInstance.startADownloadTaskInWaitingStateWithIgnoreTask(ApkDownloadTask.this);
                }

                @Override
                public void onFailure(ErrorBean errorBean) {
                    // Failure parks the task in Pause, so a later startDownload resumes from the
                    // bytes already in tmp.
                    setState(StateEnum.Pause);

                    ApkDownloadManage.getInstance.startADownloadTaskInWaitingStateWithIgnoreTask(ApkDownloadTask.this);
                }

                @Override
                public void onProgressDoInUIThread(long bytesWritten, long totalSize) {
                    // The count is stored even while paused, but observers hear of progress only
                    // when the task is not paused.
                    ApkDownloadTask.this.bytesWritten = bytesWritten;

                    if (state != StateEnum.Pause) {
                        setChanged();
                        notifyObservers(ObserverEnum.Progress);
                    }
                }
            });

            setState(StateEnum.Downloading);

            return true;
        }

        return false;
    }

    /**
     * Only a downloading or waiting task can stop. It cancels its request, pauses, and lets the
     * manager start another waiting task.
     */
    public void stopDownload() {
        if (state == StateEnum.Downloading || state == StateEnum.WaitForDownload) {
            netRequestHandleForDownloadApk.cancel();
            setState(StateEnum.Pause);

            ApkDownloadManage.getInstance.startADownloadTaskInWaitingStateWithIgnoreTask(this);
        }
    }

    /**
     * Identity comes from apkInfo alone, so two tasks for equal ApkInfo values count as the same
     * task.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApkDownloadTask that = (ApkDownloadTask) o;

        if (apkInfo != null ? !apkInfo.equals(that.apkInfo) : that.apkInfo != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return apkInfo != null ? apkInfo.hashCode() : 0;
    }
}
