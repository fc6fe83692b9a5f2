/*
 * Checks the home dashboard that is built from the server store after login: the looping ad
 * banner, the service grid ordered by sort value, the notice marquee and the critical-value panel.
 * The refresh test edits the store and then calls the SwipeRefreshLayout's private listener by
 * reflection, because no swipe gesture is performed. It then waits until the reloaded panel and
 * banner show the new data.
 */
package com.landatro.doctormrb.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** C2 home dashboard: ad banner, service grid, notice marquee, critical-value panel, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFragmentTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void dashboardShowsAdsServicesNoticesAndCriticals() throws Exception {
        Activity home = run.login("13800000001");
        AppRun.show(home, "home-dashboard");
        RecyclerView banner = home.findViewById(R.id.recycler);
        // An item count of Integer.MAX_VALUE lets the banner loop endlessly; while ads are
        // present, the still banner image is hidden.
        assertEquals(Integer.MAX_VALUE, banner.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.iv_home_banner).getVisibility());
        List<String> grid = AppRun.texts(home.findViewById(R.id.rcv_business));
        // Highest sort first, two rows of four a page (the grid fills a page column by column).
        assertEquals("[院内公告, 危急值, 院前会诊, 碎片化咨询, 医学知识, 网络复诊, 护理服务, 药学咨询]",
                grid.subList(0, 8).toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.line_indicator).getVisibility());
        ViewFlipper marquee = home.findViewById(R.id.marquee_view);
        // The marquee has two children, one per notice.
        assertEquals(2, marquee.getChildCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_notes).getVisibility());
        List<String> panel = AppRun.texts(home.findViewById(R.id.layout_push_record));
        assertTrue(panel.toString(), panel.contains("未处理危急值：2"));
        assertTrue(panel.toString(), panel.contains("[05-01]关于调整门诊时间的通知"));
    }

    @Test
    public void pullToRefreshShowsTheServerDataOnce() throws Exception {
        Activity home = run.login("13800000001");
        JSONObject note = new JSONObject();
        note.put("hospitalNo", "100001");
        note.put("title", "新增公告");
        note.put("content", "内容");
        run.server.store().list("notes").add(note);
        // Clearing the ads makes the refresh show the still image in place of the banner.
        run.server.store().list("ads").clear();
        // The critical count is raised to 5, so the panel text after refresh differs from before.
        run.server.store().find("criticals", "msgType", "1").put("recordCount", "5");

        SwipeRefreshLayout refresh = home.findViewById(R.id.swiperereshlayout);
        // mListener is a private field of SwipeRefreshLayout; calling the listener read from it by
        // reflection triggers the same refresh a pull would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        ViewFlipper marquee = home.findViewById(R.id.marquee_view);
        run.waitFor(() -> AppRun.texts(home.findViewById(R.id.layout_push_record)).contains("未处理危急值：5"));
        run.waitFor(() -> home.findViewById(R.id.iv_home_banner).getVisibility() == View.VISIBLE);
        AppRun.show(home, "home-refreshed");
        // The added note makes three marquee children, and refreshing has stopped once the data
        // arrived.
        assertEquals(3, marquee.getChildCount());
        assertTrue(!refresh.isRefreshing());
    }
}
