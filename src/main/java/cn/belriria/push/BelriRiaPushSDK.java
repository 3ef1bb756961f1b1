package cn.belriria.push;

import android.Manifest.permission;
import android.app.Application;

import com.igexin.sdk.PushManager;

import java.util.Arrays;
import java.util.Collection;

public enum BelriRiaPushSDK {

    getInstance;

    private final String TAG = getClass().getSimpleName();

    private Application application;

    /**
     * 推送SDK需要的权限; 由调用方在 init 之前申请.
     */
    public static Collection<String> getPermissions() {
        return Arrays.asList(permission.WRITE_EXTERNAL_STORAGE, permission.READ_PHONE_STATE);
    }

    /**
     * Starts push; the permissions of getPermissions() are asked for by the caller beforehand.
     */
    public void init(Application application){
        this.application = application;
        PushManager.getInstance().initialize(application);
    }

    public String getClientId(){
        String clientId = PushManager.getInstance().getClientid(application);
        // Callers get "" rather than null when the SDK has no client id yet.
        if(clientId == null) clientId = "";
        return clientId;
    }

    public void start(){
        PushManager.getInstance().turnOnPush(application);
    }

    public void stop(){
        PushManager.getInstance().turnOffPush(application);
    }

    public boolean isStarted(){
        return PushManager.getInstance().isPushTurnedOn(application);
    }
}
