/*
 * Downloads an APK through the system DownloadManager and opens the package installer when the
 * download finishes. init stores the context, obtains the manager and registers a receiver for
 * download-complete broadcasts. downloadAPK enqueues a request and remembers its id, and the
 * receiver acts only on remembered ids, then forgets them. init must run before downloadAPK, and
 * the stored context is later used both to unregister and to start the installer.
 */
package core_lib.project_module;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 下载和安装最新版本的 APK
 */

public enum ApkDownloadAndInstall {

    getInstance;

    private Context context;
    private DownloadManager downloadManager;

    /**
     * Completion broadcasts for downloads not enqueued here are ignored because their ids are
     * absent.
     */
    private Set<Long> apkDownloadIdCache = new HashSet<>();  // 已加入下载队列的 APK ID

    public void init(Context context) {
        this.context = context;
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public void clear() {
        // receiver is nulled after unregistering, so a second clear does nothing.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * An empty url is ignored silently. For appVersionName "2.1", the file is saved as
     * download/2.1_newversion.apk in public external storage.
     */
    public void downloadAPK(String downloadUrl, String appVersionName) {
        if (!TextUtils.isEmpty(downloadUrl)) {
            Uri downloadUri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setDestinationInExternalPublicDir("download", appVersionName + "_newversion.apk");
            request.setDescription("软件新版本下载");
            request.setMimeType("application/vnd.android.package-archive");
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);  // 允许手机和 WIFI 下载
            request.setVisibleInDownloadsUi(true);  // 文件下载 APP 可以直接看到
            apkDownloadIdCache.add(downloadManager.enqueue(request));
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {  // APK 下载完成
                // Uses 0 when the broadcast carries no id extra.
                long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                if (apkDownloadIdCache.contains(downloadApkId)) {
                    Uri apkUri = downloadManager.getUriForDownloadedFile(downloadApkId);
                    // When no file Uri is returned, the install is skipped, but the id is still
                    // removed below.
                    if (apkUri != null) {
                        installAPK(apkUri);  // 自动安装
                    }
                    apkDownloadIdCache.remove(downloadApkId);
                }
            }
        }
    };

    private void installAPK(Uri fileUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because the stored context may not be an Activity when starting one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

}
