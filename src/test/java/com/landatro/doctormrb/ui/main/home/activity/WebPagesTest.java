/*
 * Covers three screens that show web or document content, each launched by hand from an intent.
 * The banner test follows a real tap from home to AdvertisActivity and checks its title, loaded
 * address and back handling. PdfActivity is given a file written into the external cache, once
 * with a name that exists and once with one that doesn't. HtmlActivity takes its title and address
 * from extras, and its back icon closes it.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.AppRun;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** C4 the in-app web page (AdvertisActivity), the document viewer (PdfActivity) and HtmlActivity (C5). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Unwraps the SDK WebView to its platform view so the Robolectric shadow can report the last
     * loaded address.
     */
    private static String loaded(WebView web) {
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void bannerTapOpensTheAdInTheAppBrowser() throws Exception {
        Activity home = run.login("13800000001");
        RecyclerView banner = home.findViewById(R.id.recycler);
        // The banner starts in the middle of its endless loop, at position 20: the first ad.
        banner.findViewHolderForAdapterPosition(20).itemView.performClick();
        Intent intent = run.awaitStarted();
        assertEquals("健康讲座", intent.getStringExtra("targetName"));

        Activity page = run.launch(AdvertisActivity.class, intent);
        AppRun.show(page, "home-advert");
        assertTrue(AppRun.texts(page).contains("健康讲座"));
        assertEquals("https://www.example.com/ad/1", loaded(page.findViewById(R.id.wb_advers)));
        // Nothing to go back to in the page: back closes the screen.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back with no page history finishes the activity instead of navigating within the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void pdfViewerShowsTheCachedDocumentOrSaysItIsMissing() throws Exception {
        // The viewer looks for the named file in this subfolder of the external cache dir, so the
        // file is created there first.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "com.zftcm.patient");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "report.pdf"))) {
            // Only a PDF header is written; the test checks that the name is shown, not how the
            // document renders.
            out.write("%PDF-1.4".getBytes("UTF-8"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class)
                .putExtra("pdfName", "report.pdf").putExtra("pdfUrl", "https://www.example.com/report.pdf");
        assertTrue(AppRun.texts(run.launch(PdfActivity.class, intent)).contains("report.pdf"));

        // The same intent is reused with a name that has no file, which gives the missing-file
        // message with the name appended.
        intent.putExtra("pdfName", "other.pdf");
        assertTrue(AppRun.texts(run.launch(PdfActivity.class, intent)).contains("文件不存在: other.pdf"));
    }

    @Test
    public void htmlPageShowsItsTitleAndLoadsTheAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("title", "帮助").putExtra("url", "https://www.example.com/help");
        Activity page = run.launch(HtmlActivity.class, intent);
        assertTrue(AppRun.texts(page).contains("帮助"));
        assertEquals("https://www.example.com/help", loaded(page.findViewById(R.id.webview)));
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
