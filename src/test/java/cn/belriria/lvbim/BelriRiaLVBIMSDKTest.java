/*
 * Checks that calling init twice still yields one alert per message. Every listener that
 * TIMManager holds is handed one message, and the SDK's online-message callback must fire exactly
 * once.
 */
package cn.belriria.lvbim;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The IM SDK over the TIM stand-in, whose listeners get a message as the IM server would deliver it.
 */
@RunWith(RobolectricTestRunner.class)
public class BelriRiaLVBIMSDKTest {

    private static void init() {
        BelriRiaLVBIMSDK.getInstance.init(RuntimeEnvironment.getApplication(), "app", "http://127.0.0.1", "http://127.0.0.1", "1", "1", null, null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSecondInitStillGivesOneAlertPerMessage() throws Exception {
        init();
        // The repeated init is the case under test: a second listener registration would double
        // each alert.
        init();
        final List<TIMMessage> alerts = new ArrayList<>();
        BelriRiaLVBIMSDK.getInstance.setOnlineMessageReceiveListener(alerts::add);

        TIMMessage message = new TIMMessage();
        // The listener list is private, so reflection reads it and the message is delivered
        // straight to each listener, as the IM server's push would reach them.
        Field messageListeners = TIMManager.class.getDeclaredField("messageListeners");
        messageListeners.setAccessible(true);
        for (TIMMessageListener listener : (List<TIMMessageListener>) messageListeners.get(TIMManager.getInstance())) {
            listener.onNewMessages(Collections.singletonList(message));
        }
        // Exactly one entry; more would mean a listener added on each init.
        assertEquals(Collections.singletonList(message), alerts);
    }
}
