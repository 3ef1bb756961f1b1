/*
 * Opens the star's message board with a star id and a name, then checks paging and writing. The
 * server rule answers the guest book list by offset, and the test waits for rows to appear. It
 * taps the first child of the last row to ask for the next page. It then logs in and sends a
 * message through the input popup. After the write the board reloads from offset 0, and the answer
 * registered for that offset decides what it shows.
 */
package com.belriria.hzt;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import core_lib.domainbean_model.GuestBookList.GuestBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The star's message board opened from the star's page: the guest book page by page, a message
 * written to the star.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoardActivityTest {

    @Rule
    public final ScreenServer server = new ScreenServer();

    @Test
    public void showsTheGuestBookPageByPageAndWritesAMessage() throws Exception {
        server.answer("guestbooklist?offset=0", "{isLastPage:false,list:[{guestBookId:g1,content:'one',publisher:{userId:u1,nickname:'A'}},"
                + "{guestBookId:g2,content:'two',landlordReply:'thanks',publisher:{userId:u2,nickname:'B'}}]}");
        server.answer("guestbooklist?offset=2", "{isLastPage:true,list:[{guestBookId:g3,content:'three',publisher:{userId:u3,nickname:'C'}}]}");
        final MessageBoardActivity activity = Robolectric.buildActivity(MessageBoardActivity.class,
                MessageBoardActivity.newActivityIntent(server.app, StarHomePageActivityTest.STAR_ID, "Lin")).setup().get();
        final ListView listView = (ListView) activity.findViewById(R.id.listView);
        // The adapter counts two rows beyond its items: two items give four rows, three give five
        // and one gives three, which the later waits rely on.
        ScreenServer.idleUntil(() -> listView.getAdapter().getCount() >= 4);
        assertTrue(server.requests("guestbooklist").get(0).contains("userId=" + StarHomePageActivityTest.STAR_ID));
        // the next page starts after the rows already shown (asked for when the list's end shows)
        ((ViewGroup) listView.getAdapter().getView(listView.getAdapter().getCount() - 1, null, listView)).getChildAt(0).performClick();
        ScreenServer.idleUntil(() -> listView.getAdapter().getCount() == 5);
        // Offset 2 is the number of items already loaded, not the adapter count of four.
        assertTrue(server.requests("guestbooklist").get(1).contains("offset=2"));
        // Adapter position 3 holds the first item of the second page.
        assertEquals("three", ((GuestBook) listView.getAdapter().getItem(3)).getContent());

        // Writing a message needs a logged-in user, which login sets from the given JSON.
        ScreenServer.login("{userId:u9,nickname:'Me',userType:1}");
        activity.findViewById(R.id.right_button).performClick();
        // The input field lives in a popup window, so it is found through the application's latest
        // popup and its content view.
        android.view.View inputField = shadowOf(server.app).getLatestPopupWindow().getContentView();
        ((EditText) inputField.findViewById(R.id.input_editText)).setText("see you");
        // Registering offset 0 again replaces the first answer, so the reload after writing
        // returns only the new message.
        server.answer("guestbooklist?offset=0", "{isLastPage:true,list:[{guestBookId:g4,content:'see you',publisher:{userId:u9,nickname:'Me'}}]}");
        inputField.findViewById(R.id.submit_button).performClick();
        // the board reloads from its first page
        ScreenServer.idleUntil(() -> listView.getAdapter().getCount() == 3);
        String write = server.requests("writeguestbook").get(0);
        // The write sends the star's id as receiver and the text URL-encoded, with the space as
        // %20.
        assertTrue(write, write.contains("receiver=" + StarHomePageActivityTest.STAR_ID) && write.contains("content=see%20you"));
        assertTrue(server.requests("guestbooklist").get(2).contains("offset=0"));
    }
}
