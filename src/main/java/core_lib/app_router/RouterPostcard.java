/*
 * Describes a screen to open: its class, a Bundle of string extras, and an optional log.
 * Subclasses set these through the protected methods. navigation then starts the screen and, after
 * that, sends the log.
 */
package core_lib.app_router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.belriria.core_module.SendLogMangeSingleton;
import cn.belriria.core_module.domainbean_model.SendLog.SendLogNetRequestBean;

/**
 * 应用路由卡片: the screen to open, the extras it gets and an optional log sent when it opens.
 * Subclasses add the with... methods of their screen's arguments.
 */
public class RouterPostcard {

    private Class<?> destination;
    /**
     * One Bundle for the card's whole life. Each call to navigation copies it into a new Intent.
     */
    private final Bundle extras = new Bundle();
    private SendLogNetRequestBean log;

    public RouterPostcard(Class<?> destination) {
        this.destination = destination;
    }

    protected void setDestination(Class<?> destination) {
        this.destination = destination;
    }

    /**
     * Writing the same key again replaces the earlier value.
     */
    protected void withString(String key, String value) {
        extras.putString(key, value);
    }

    protected void withLog(SendLogNetRequestBean log) {
        this.log = log;
    }

    /**
     * Opens the destination with the extras; a context that is no activity opens it in a new task.
     */
    public void navigation(Context context) {
        // The destination in effect when navigation runs is the one used, including any change
        // made by setDestination.
        Intent intent = new Intent(context, destination);
        intent.putExtras(extras);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The log is sent only after startActivity returns. It is sent on every navigation call
        // for as long as it is set.
        if (log != null) {
            SendLogMangeSingleton.getInstance.sendLog(log);
        }
    }
}
