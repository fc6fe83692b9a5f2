/*
 * Pages through the first-visit order history under Robolectric. The test adds copies of a seeded
 * order to the server's store and puts the patient's order into ObjectCache. It then launches
 * HistoryConsultActivity directly and checks that scrolling to the last row appends the next page
 * instead of replacing the first.
 */
package com.landatro.doctormrb.chat.activity.consultation.history;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.chat.bean.InitialConsultList;
import com.landatro.doctormrb.untils.cache.ObjectCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** I: the patient's first-visit order history, started from its own class, paging through it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryConsultActivityTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void loadingMoreKeepsTheEarlierPages() {
        JSONObject seen = run.server.store().find("quickOrders", "consultBillId", "QB002");
        // Twelve copies with distinct ids and creation days, plus the patient's two seeded orders,
        // make 14. A first page of 10 leaves 4 for the second.
        for (int i = 0; i < 12; i++) {
            // Each copy is cloned so the seeded QB002 record itself is never changed.
            JSONObject order = (JSONObject) seen.clone();
            order.put("consultBillId", "QH" + i);
            order.put("createTime", "2024-01-" + (10 + i) + " 10:00:00");
            run.server.store().list("quickOrders").add(order);
        }
        run.login("13800000001");

        // The activity reads the current order from ObjectCache under initialInfo, so it must be
        // stored before launch.
        ObjectCache.get().putObject("initialInfo", com.alibaba.fastjson.JSON.parseObject(seen.toJSONString(), InitialConsultList.class));
        Intent intent = new Intent().putExtra("hospitalNo", "100001").putExtra("dUserId", "u1001").putExtra("pUserId", "PQ0");
        HistoryConsultActivity history = run.launch(HistoryConsultActivity.class, intent);
        RecyclerView.Adapter<?> rows = history.schedules.getAdapter();
        run.waitFor(() -> rows.getItemCount() >= 10);
        assertEquals(10, rows.getItemCount());

        history.schedules.scrollToPosition(rows.getItemCount() - 1);
        AppRun.settle();
        // Calling onScrollStateChanged with IDLE directly plays the end of a scroll, which is what
        // asks for the next page.
        history.schedules.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        run.waitFor(() -> rows.getItemCount() > 10);
        // 14 means the 10 earlier rows were kept and the 4 remaining ones appended.
        assertEquals(14, rows.getItemCount());
    }
}
