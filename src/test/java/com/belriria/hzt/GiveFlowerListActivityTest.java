/*
 * Checks GiveFlowerListActivity for a logged-in user. It shows the weekly ranking for the star of
 * StarHomePageActivityTest, paged by offset, with the user's own count for the week, from
 * sendflowerinfo, above it.
 */
package com.belriria.hzt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import core_lib.domainbean_model.GiveFlowerList.GiveFlower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The weekly flower ranking with the logged-in user's own flowers of the week above it.
 */
@RunWith(RobolectricTestRunner.class)
public class GiveFlowerListActivityTest {

    @Rule
    public final ScreenServer server = new ScreenServer();

    @Test
    public void showsTheRankingPageByPageAndTheUsersOwnWeek() throws Exception {
        // The logged-in user's nickname, Me, is what the own-week view shows.
        ScreenServer.login("{userId:u9,nickname:'Me',userType:1}");
        server.answer("giveflowerlist?offset=0", "{isLastPage:false,list:[{flowerNumberThisWeek:30,giverInfo:{userId:u1,nickname:'Top'}},"
                + "{flowerNumberThisWeek:20,giverInfo:{userId:u2,nickname:'Second'}}]}");
        server.answer("sendflowerinfo", "{flowerNumberThisWeek:7}");
        server.answer("giveflowerlist?offset=2", "{isLastPage:true,list:[{flowerNumberThisWeek:5,giverInfo:{userId:u3,nickname:'Third'}}]}");
        final GiveFlowerListActivity activity = Robolectric.buildActivity(GiveFlowerListActivity.class).setup().get();
        final View myWeek = activity.findViewById(R.id.user_give_flower_info_this_week);
        // The own-week view stays hidden until the sendflowerinfo answer arrives.
        ScreenServer.idleUntil(() -> myWeek.getVisibility() == View.VISIBLE);
        assertEquals("我本周送花数量: 7朵", ((TextView) myWeek.findViewById(R.id.flower_number_textView)).getText().toString());
        assertEquals("Me", ((TextView) myWeek.findViewById(R.id.nickname_textView)).getText().toString());

        final ListView listView = (ListView) activity.findViewById(R.id.listView);
        // Four rows: the two givers of the first page plus two rows that are not givers, one
        // before them and the footer at the end.
        ScreenServer.idleUntil(() -> listView.getAdapter().getCount() >= 4);
        String ranking = server.requests("giveflowerlist").get(0);
        assertTrue(ranking, ranking.contains("offset=0") && ranking.contains("userId=" + StarHomePageActivityTest.STAR_ID));

        // the next page starts after the rows already shown (asked for when the list's end shows)
        ((ViewGroup) listView.getAdapter().getView(listView.getAdapter().getCount() - 1, null, listView)).getChildAt(0).performClick();
        // Offset 2 equals the number of givers already loaded, and the third giver brings the
        // count to five rows.
        ScreenServer.idleUntil(() -> listView.getAdapter().getCount() == 5);
        assertTrue(server.requests("giveflowerlist").get(1).contains("offset=2"));
        // Givers start at row 1, so Third, the first giver of page two, sits at row 3.
        assertEquals("Third", ((GiveFlower) listView.getAdapter().getItem(3)).getGiverInfo().getNickname());
    }
}
