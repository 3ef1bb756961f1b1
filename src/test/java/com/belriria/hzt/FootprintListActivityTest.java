/*
 * Checks FootprintListActivity's paging against ScreenServer answers: the first page is asked for
 * without a time, and each next page with the time of the last footprint shown. The first test
 * also opens a travel footprint. The second pauses and stops the screen while its first, delayed
 * request is still in flight, and checks that returning sends that request again.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import core_lib.domainbean_model.FootPrintList.FootPrint;
import core_lib.global_data_cache.GlobalConstant;
import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The star's footprints: pages loaded from the last one's anchor, a footprint opened.
 */
@RunWith(RobolectricTestRunner.class)
public class FootprintListActivityTest {

    @Rule
    public final ScreenServer server = new ScreenServer();

    @Test
    public void loadsMoreFootprintsAndOpensOne() throws Exception {
        // Page two is meant for the anchor time=400, which is the createTime of page one's last
        // footprint; type 6 turns out below to be a travel footprint.
        server.answer("footprintlist?time=400", "{isLastPage:true,list:[{createTime:300,type:6,data:{title:'北京站',content:'演唱会',time:300}}]}");
        server.answer("footprintlist", "{isLastPage:false,list:[{createTime:500,type:4,data:{title:'上线了',time:500}},"
                + "{createTime:400,type:3,data:{publisher:{nickname:'Fan'},landlordReply:'hi',time:400}}]}");
        final FootprintListActivity activity = Robolectric.buildActivity(FootprintListActivity.class,
                FootprintListActivity.newIntent(server.app)).setup().get();
        final ListView listView = (ListView) activity.findViewById(R.id.listView);
        ScreenServer.idleUntil(() -> activity.findViewById(R.id.preloadingView).getVisibility() == View.GONE);
        // Five rows: the refresh row, the header, page one's two footprints and the load-more
        // footer.
        ScreenServer.idleUntil(() -> listView.getAdapter().getCount() >= 5);
        // The very first request carries no anchor time.
        assertFalse(server.requests("footprintlist").get(0).contains("time="));

        // the next page is asked for from the last footprint's time (when the list's end shows)
        ((ViewGroup) listView.getAdapter().getView(listView.getAdapter().getCount() - 1, null, listView)).getChildAt(0).performClick();
        // refresh row, list header, three footprints, load-more footer
        ScreenServer.idleUntil(() -> listView.getAdapter().getCount() == 6);
        assertTrue(server.requests("footprintlist").get(1).contains("time=400"));

        // Row 4 is page two's travel footprint, because rows 2 and 3 hold page one's footprints
        // 500 and 400.
        assertEquals(GlobalConstant.FootprintType.Travel, ((FootPrint) listView.getAdapter().getItem(4)).getType());
        View travel = listView.getAdapter().getView(4, null, listView);
        travel.findViewById(R.id.cell_layout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TravelListActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aFirstLoadCutOffByLeavingIsSentAgainOnReturn() throws Exception {
        // The answer's headers are delayed by one second, so the first request is still open when
        // the screen is paused and stopped.
        server.answer("footprintlist", new MockResponse().setBody("{\"status\":1,\"msg\":\"\",\"data\":{}}").setHeadersDelay(1, TimeUnit.SECONDS));
        final ActivityController<FootprintListActivity> controller = Robolectric.buildActivity(FootprintListActivity.class,
                FootprintListActivity.newIntent(server.app)).setup();
        controller.pause().stop();
        controller.restart().start().resume();
        ScreenServer.idleUntil(() -> controller.get().findViewById(R.id.preloadingView).getVisibility() == View.GONE);
        // Exactly two requests: the one cut off by leaving and the one sent again on return, not
        // one per lifecycle step.
        assertEquals(2, server.requests("footprintlist").size());
    }
}
