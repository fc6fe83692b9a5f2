/*
 * Launches ExamCcaActivity directly with a url extra and checks three things: the page loads in a
 * WebView found as the first child of main_content, a file download goes to a system view intent,
 * and the ll_forgot control closes the screen.
 */
package com.landatro.doctormrb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** I: the CCA exam web page, which nothing in the app starts, run from its own class with its "url". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExamCcaActivityTest {

    @Test
    public void showsTheExamPageHandsDownloadsOnAndCloses() throws Exception {
        Intent start = new Intent().putExtra("url", "https://exam.example/cca?id=7");
        // setup() runs create, start and resume, so the WebView has loaded the url before the
        // checks.
        ExamCcaActivity exam = Robolectric.buildActivity(ExamCcaActivity.class, start).setup().get();
        AppRun.show(exam, "exam-cca");
        assertTrue(AppRun.texts(exam).contains("CCA检查"));
        WebView web = (WebView) ((android.view.ViewGroup) exam.findViewById(R.id.main_content)).getChildAt(0);
        // The shadow records the last url loaded, which must equal the extra unchanged, query
        // included.
        assertEquals("https://exam.example/cca?id=7", shadowOf(web).getLastLoadedUrl());

        // Calling the registered download listener directly triggers the download path without any
        // network; only the url and the mime type matter here.
        shadowOf(web).getDownloadListener().onDownloadStart("https://exam.example/report.pdf", "", "", "application/pdf", 10);
        // The download becomes an ACTION_VIEW intent whose data is the download url, so another
        // app opens the file.
        Intent view = AppRun.started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://exam.example/report.pdf"), view.getData());

        // A click on ll_forgot finishes the screen.
        exam.findViewById(R.id.ll_forgot).performClick();
        assertTrue(exam.isFinishing());
    }
}
