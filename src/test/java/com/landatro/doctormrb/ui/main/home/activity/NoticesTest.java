/*
 * Tests the two ways notices open from the home screen. The first is a tap on the marquee flipper,
 * which passes the shown notice's title and content as intent extras to HomeNoticeActivity. The
 * second is a tap on the announcement entry, which opens NoticeListActivity; a tap on a row there
 * opens NoticeDetailHtmlActivity. Each next screen is launched by hand from the intent the
 * previous tap started, and its texts and web view loads are compared with the store's notes or
 * the seeded strings.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.AppRun;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** C5 notices: the marquee's notice page, the announcement list (a GET of the notice URL) and its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticesTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void marqueeTapOpensTheNoticeShown() throws Exception {
        Activity home = run.login("13800000001");
        // The marquee flips every 3 s; the slide-in of a notice arms the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ViewFlipper marquee = home.findViewById(R.id.marquee_view);
        // Robolectric's flipper only counts the flips: start the slide-in as the platform's does.
        marquee.getCurrentView().startAnimation(marquee.getInAnimation());
        // 100 ms of looper time lets the slide-in animation run far enough to arm the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRun.show(home, "home-marquee");
        // The title is read before the click so the extra is compared with what was actually on
        // screen, whichever notice the flip landed on.
        String shown = ((TextView) marquee.getCurrentView().findViewById(R.id.tv_notice)).getText().toString();
        marquee.performClick();
        Intent intent = run.awaitStarted();
        assertEquals(shown, intent.getStringExtra("noticeTitle"));
        String content = run.server.store().find("notes", "title", shown).getString("content");
        assertEquals(content, intent.getStringExtra("noticeContent"));

        // The intent is launched by hand, since Robolectric only records started activities.
        Activity page = run.launch(HomeNoticeActivity.class, intent);
        assertTrue(AppRun.texts(page).contains(content));
        // The notice body must appear both as text and in the HTML loaded into the platform web
        // view.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.wb_notice)).getLastLoadDataWithBaseURL().data
                .contains(content));
    }

    @Test
    public void announcementOpensTheListThenTheDetail() throws Exception {
        Activity home = run.login("13800000001");
        AppRun.tap(home.findViewById(R.id.layout_push_record), "院内公告");
        Activity list = run.launch(NoticeListActivity.class, run.awaitStarted());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // A null adapter means the announcement GET has not answered yet.
        run.waitFor(() -> rows.getAdapter() != null);
        AppRun.show(list, "home-notice-list");
        assertTrue(AppRun.texts(list).contains("· 关于调整门诊时间的通知"));
        assertTrue(AppRun.texts(list).contains("2025-04-20"));

        // Rows are tapped by their shown label, which includes the leading dot.
        AppRun.tap(rows, "· 医院开展义诊活动");
        Activity detail = run.launch(NoticeDetailHtmlActivity.class, run.awaitStarted());
        WebView web = detail.findViewById(R.id.webView);
        // This web view is an SDK WebView wrapping a platform one; getView exposes the platform
        // view for the shadow, and the wait ends once HTML was loaded.
        run.waitFor(() -> shadowOf((android.webkit.WebView) web.getView()).getLastLoadData() != null);
        assertTrue(AppRun.texts(detail).contains("医院开展义诊活动"));
        assertTrue(shadowOf((android.webkit.WebView) web.getView()).getLastLoadData().data.contains("4月25日上午开展义诊。"));
    }
}
