package com.belriria.hzt;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.belriria.LoopbackServer;
import core_lib.domainbean_model.GiveFlowerList.GiveFlower;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

/**
 * The weekly flower ranking with the logged-in user's own flowers of the week above it.
 */
@RunWith(RobolectricTestRunner.class)
public class GiveFlowerListActivityTest {

    @Rule
    public final StarServer server = new StarServer();

    @Test
    public void showsTheRankingPageByPageAndTheUsersOwnWeek() throws Exception {
        StarServer.login("{userId:u9,nickname:'Me',userType:1}");
        server.answer("giveflowerlist?offset=0", "{isLastPage:false,list:[{flowerNumberThisWeek:30,giverInfo:{userId:u1,nickname:'Top'}},"
                + "{flowerNumberThisWeek:20,giverInfo:{userId:u2,nickname:'Second'}}]}");
        server.answer("sendflowerinfo", "{flowerNumberThisWeek:7}");
        server.answer("giveflowerlist?offset=2", "{isLastPage:true,list:[{flowerNumberThisWeek:5,giverInfo:{userId:u3,nickname:'Third'}}]}");
        final GiveFlowerListActivity activity = Robolectric.buildActivity(GiveFlowerListActivity.class).setup().get();
        final View myWeek = activity.findViewById(R.id.user_give_flower_info_this_week);
        LoopbackServer.idleUntil(() -> myWeek.getVisibility() == View.VISIBLE);
        assertEquals("我本周送花数量: 7朵", ((TextView) myWeek.findViewById(R.id.flower_number_textView)).getText().toString());
        assertEquals("Me", ((TextView) myWeek.findViewById(R.id.nickname_textView)).getText().toString());

        final ListView listView = (ListView) activity.findViewById(R.id.listView);
        RecordedRequest ranking = server.takeRequest("/giveflowerlist");
        assertEquals("0", StarServer.param(ranking, "offset"));
        assertEquals(StarServer.STAR_ID, StarServer.param(ranking, "userId"));
        LoopbackServer.idleUntil(() -> listView.getAdapter().getCount() >= 4);

        // the next page starts after the rows already shown (asked for when the list's end shows)
        StarServer.loadMore(listView);
        RecordedRequest more = server.takeRequest("/giveflowerlist");
        assertEquals("2", StarServer.param(more, "offset"));
        LoopbackServer.idleUntil(() -> listView.getAdapter().getCount() == 5);
        assertEquals("Third", ((GiveFlower) listView.getAdapter().getItem(3)).getGiverInfo().getNickname());
    }
}
