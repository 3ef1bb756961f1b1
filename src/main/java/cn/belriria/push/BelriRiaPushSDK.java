/*
 * Enum singleton around the push SDK's PushManager. init stores the Application and starts push;
 * start, stop and isStarted toggle or query it; getClientId reads the client id. The Activity
 * variant first checks the storage and phone-state permissions, and if it asks for them it relies
 * on the activity forwarding the result to onRequestPermissionsResult. Every call after init uses
 * the stored Application, so init must come first.
 */
package cn.belriria.push;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.igexin.sdk.PushManager;

import java.util.Arrays;
import java.util.Collection;

public enum BelriRiaPushSDK {

    getInstance;

    /**
     * Request code that ties the permission result back to this class.
     */
    private static final int REQUEST_PERMISSION = 0;

    private final String TAG = getClass().getSimpleName();

    /**
     * Set by either init; every later PushManager call passes it.
     */
    private Application application;

    /**
     * 推送SDK需要的权限; 由调用方在 init 之前申请.
     */
    public static Collection<String> getPermissions() {
        // The same two permissions, in the same order, that init(Activity) requests.
        return Arrays.asList(permission.WRITE_EXTERNAL_STORAGE, permission.READ_PHONE_STATE);
    }

    /**
     * Starts push; the permissions of getPermissions() are asked for by the caller beforehand.
     */
    public void init(Application application){
        this.application = application;
        PushManager.getInstance().initialize(application);
    }

    /**
     * Starts push at once if the needed permissions are held; otherwise asks for them and leaves
     * start-up to onRequestPermissionsResult.
     */
    public void init(Activity activity){
        this.application = activity.getApplication();
        PackageManager pkgManager = activity.getPackageManager();
        // checkPermission returns 0 for PERMISSION_GRANTED; any other value means denied.
        boolean SDCardWritePermission = pkgManager.checkPermission(permission.WRITE_EXTERNAL_STORAGE, activity.getPackageName()) == 0;
        boolean phoneSatePermission = pkgManager.checkPermission(permission.READ_PHONE_STATE, activity.getPackageName()) == 0;
        // && binds tighter than ||, so a missing phone-state grant triggers the request on any API
        // level. A missing storage grant only triggers it on API 23 or later.
        if (Build.VERSION.SDK_INT >= 23 && !SDCardWritePermission || !phoneSatePermission) {
            // The activity must forward its permission result to onRequestPermissionsResult, or
            // push never initializes on this path.
            ActivityCompat.requestPermissions(activity, new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
        } else {
            PushManager.getInstance().initialize(application);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult){
        // Only the request code used in init is handled; other codes are ignored.
        if (requestCode == REQUEST_PERMISSION ) {
            // Index 0 is write-storage and index 1 is phone-state, the order requested in init.
            if (grantResult.length == 2 && grantResult[0] == PackageManager.PERMISSION_GRANTED && grantResult[1] == PackageManager.PERMISSION_GRANTED) {
                PushManager.getInstance().initialize(application);
            } else {
                PushManager.getInstance().initialize(application);
            }
        }
    }

    public String getClientId(){
        String clientId = PushManager.getInstance().getClientid(application);
        // Callers get "" rather than null when the SDK has no client id yet.
        if(clientId == null) clientId = "";
        return clientId;
    }

    public void start(){
        // Needs the Application stored by init; if called before init, it passes null.
        PushManager.getInstance().turnOnPush(application);
    }

    public void stop(){
        PushManager.getInstance().turnOffPush(application);
    }

    public boolean isStarted(){
        // Reports the SDK's own on/off state, which turnOnPush and turnOffPush change.
        return PushManager.getInstance().isPushTurnedOn(application);
    }
}
