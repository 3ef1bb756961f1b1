package core_lib.push;

import android.Manifest.permission;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.igexin.sdk.PushManager;

import cn.belriria.core.utils.ApplicationSingleton;

public enum PushManagerSingleton {

    getInstance;

    private static final int REQUEST_PERMISSION = 0;

    private final String TAG = getClass().getSimpleName();

    /**
     * Starts push at once if the needed permissions are held; otherwise asks for them and leaves
     * start-up to onRequestPermissionsResult.
     */
    public void init(Activity activity){
        PackageManager pkgManager = activity.getPackageManager();
        boolean SDCardWritePermission = pkgManager.checkPermission(permission.WRITE_EXTERNAL_STORAGE, activity.getPackageName()) == 0;
        boolean phoneSatePermission = pkgManager.checkPermission(permission.READ_PHONE_STATE, activity.getPackageName()) == 0;
        // && binds tighter than ||, so a missing phone-state grant triggers the request on any API
        // level. A missing storage grant only triggers it on API 23 or later.
        if (Build.VERSION.SDK_INT >= 23 && !SDCardWritePermission || !phoneSatePermission) {
            // The activity must forward its permission result to onRequestPermissionsResult, or
            // push never initializes on this path.
            ActivityCompat.requestPermissions(activity, new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
        } else {
            PushManager.getInstance().initialize(ApplicationSingleton.getInstance.getApplication());
        }
    }

    public String getClientId(){
        String clientId = PushManager.getInstance().getClientid(ApplicationSingleton.getInstance.getApplication());
        // Callers get "" rather than null when the SDK has no client id yet.
        if(clientId == null) clientId = "";
        return clientId;
    }

    public void start(){
        PushManager.getInstance().turnOnPush(ApplicationSingleton.getInstance.getApplication());
    }

    public void stop(){
        PushManager.getInstance().turnOffPush(ApplicationSingleton.getInstance.getApplication());
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult){
        // Only the request code used in init is handled; other codes are ignored.
        if (requestCode == REQUEST_PERMISSION ) {
            // Index 0 is write-storage and index 1 is phone-state, the order requested in init.
            if (grantResult.length == 2 && grantResult[0] == PackageManager.PERMISSION_GRANTED && grantResult[1] == PackageManager.PERMISSION_GRANTED) {
                PushManager.getInstance().initialize(ApplicationSingleton.getInstance.getApplication());
            } else {
                PushManager.getInstance().initialize(ApplicationSingleton.getInstance.getApplication());
            }
        }
    }
}
