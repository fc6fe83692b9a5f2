/*
 * Exercises the fragment-consult centre, whose unfinished and finished pages are fragments that
 * each hold a list under the same id. open() follows the Home tile to PieceConsultActivity, and
 * list() takes a page's list from the fragment manager. The tests check which orders each page
 * shows, that a row opens the order's chat, and that the empty view replaces the list when no
 * order is ongoing.
 */
package com.landatro.doctormrb.services.piececonsult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.chat.activity.ConsultConversationActivity;
import com.landatro.doctormrb.services.ServiceRun;
import com.landatro.doctormrb.services.piececonsult.finishorder.FinishFragment;
import com.landatro.doctormrb.services.piececonsult.unfinish.UnfinishFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** F10: the fragment-consult centre, reached from the Home service launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PieceConsultTest {

    @Rule
    public final AppRun run = new AppRun();

    private PieceConsultActivity open() {
        Activity home = run.login("13800000001");
        AppRun.tap(home, "碎片化咨询");
        Activity screen = run.follow(home);
        assertEquals(PieceConsultActivity.class, screen.getClass());
        return (PieceConsultActivity) screen;
    }

    private RecyclerView list(PieceConsultActivity screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // A page whose view is not created yet is skipped, and if no page matches, the test
            // fails with the page's name.
            if (f.getClass() == page && f.getView() != null) return f.getView().findViewById(R.id.recycler_finish);
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    @Test
    public void unfinishedAndFinishedTabsSplitTheOrders() throws Exception {
        PieceConsultActivity screen = open();
        RecyclerView unfinished = list(screen, UnfinishFragment.class);
        run.waitFor(() -> ServiceRun.rowOrNull(run, unfinished, "曾琳   男   45") != null);
        AppRun.show(screen, "f10-unfinished");
        assertNotNull(ServiceRun.rowOrNull(run, unfinished, "彭飞   男   45"));
        // A finished order never appears on the unfinished page.
        assertNull(ServiceRun.rowOrNull(run, unfinished, "萧然   男   45"));

        AppRun.tap(screen, "已结束咨询");
        // The finished page's view exists only after the tab switch has been processed, so the
        // test idles before looking it up.
        run.idle();
        RecyclerView finished = list(screen, FinishFragment.class);
        run.waitFor(() -> ServiceRun.rowOrNull(run, finished, "萧然   男   45") != null);
        AppRun.show(screen, "f10-finished");
        assertNull(ServiceRun.rowOrNull(run, finished, "彭飞   男   45"));

        // A row opens the order's chat.
        ServiceRun.rowOrNull(run, unfinished, "曾琳   男   45").performClick();
        Activity chat = run.next();
        assertEquals(ConsultConversationActivity.class, chat.getClass());
    }

    @Test
    public void noOngoingOrderShowsTheEmptyView() {
        for (String id : new String[]{"CB005", "CB006"}) {
            // Both orders get status "200" before loading, which leaves the unfinished page
            // without rows.
            run.server.store().find("consultOrders", "consultBillId", id).put("status", "200");
        }
        PieceConsultActivity screen = open();
        RecyclerView unfinished = list(screen, UnfinishFragment.class);
        // The empty view is a sibling of the list, so it is looked up from the list's parent view.
        View page = (View) unfinished.getParent();
        run.waitFor(() -> page.findViewById(R.id.no_data_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unfinished.getVisibility());
    }
}
