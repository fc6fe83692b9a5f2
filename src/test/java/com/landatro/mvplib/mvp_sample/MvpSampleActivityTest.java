/*
 * Launches the MVP sample screen, clicks its start button and waits for the result text to fill
 * in.
 */
package com.landatro.mvplib.mvp_sample;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.common.lib.R;
import com.landatro.doctormrb.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The MVP sample screen, which nothing in the app starts, run from its own class (job I). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MvpSampleActivityTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void startButtonShowsTheModelsResult() throws Exception {
        MvpSampleActivity screen = run.launch(MvpSampleActivity.class, new Intent());
        TextView result = screen.findViewById(R.id.tv_result);
        screen.findViewById(R.id.btn_start).performClick();
        // Waits until the result view holds any text, because reading it straight after the click
        // could find it still empty.
        run.waitFor(() -> result.getText().length() > 0);
        AppRun.show(screen, "mvp-sample");
        // The regex requires "SampleModel ", then a non-space character, then anything, so an
        // empty remainder fails.
        assertTrue(result.getText().toString().matches("SampleModel \\S.*"));
    }
}
