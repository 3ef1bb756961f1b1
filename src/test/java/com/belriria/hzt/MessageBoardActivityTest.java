package com.belriria.hzt;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.belriria.LoopbackServer;
import core_lib.domainbean_model.GuestBookList.GuestBook;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

/**
 * The star's message board opened from the star's page: the guest book page by page, a message
 * written to the star.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoardActivityTest {

    @Rule
    public final StarServer server = new StarServer();

    @Test
    public void showsTheGuestBookPageByPageAndWritesAMessage() throws Exception {
        server.answer("guestbooklist?offset=0", "{isLastPage:false,list:[{guestBookId:g1,content:'one',publisher:{userId:u1,nickname:'A'}},"
                + "{guestBookId:g2,content:'two',landlordReply:'thanks',publisher:{userId:u2,nickname:'B'}}]}");
        server.answer("guestbooklist?offset=2", "{isLastPage:true,list:[{guestBookId:g3,content:'three',publisher:{userId:u3,nickname:'C'}}]}");
        final MessageBoardActivity activity = Robolectric.buildActivity(MessageBoardActivity.class,
                MessageBoardActivity.newActivityIntent(server.app, StarServer.STAR_ID, "Lin")).setup().get();
        final ListView listView = (ListView) activity.findViewById(R.id.listView);
        assertEquals(StarServer.STAR_ID, StarServer.param(server.takeRequest(), "userId"));
        LoopbackServer.idleUntil(() -> listView.getAdapter().getCount() >= 4);
        // the next page starts after the rows already shown (asked for when the list's end shows)
        StarServer.loadMore(listView);
        assertEquals("2", StarServer.param(server.takeRequest(), "offset"));
        LoopbackServer.idleUntil(() -> listView.getAdapter().getCount() == 5);
        assertEquals("three", ((GuestBook) listView.getAdapter().getItem(3)).getContent());

        StarServer.login("{userId:u9,nickname:'Me',userType:1}");
        activity.findViewById(R.id.right_button).performClick();
        android.view.View inputField = StarServer.latestPopup().getContentView();
        ((EditText) inputField.findViewById(R.id.input_editText)).setText("see you");
        server.answer("guestbooklist?offset=0", "{isLastPage:true,list:[{guestBookId:g4,content:'see you',publisher:{userId:u9,nickname:'Me'}}]}");
        inputField.findViewById(R.id.submit_button).performClick();
        RecordedRequest write = server.takeRequest();
        assertEquals("/writeguestbook", write.getPath());
        assertEquals(StarServer.STAR_ID, StarServer.param(write, "receiver"));
        assertEquals("see you", StarServer.param(write, "content"));
        // the board reloads from its first page
        assertEquals("0", StarServer.param(server.takeRequest(), "offset"));
        LoopbackServer.idleUntil(() -> listView.getAdapter().getCount() == 3);
    }
}
