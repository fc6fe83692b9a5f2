/*
 * Builds each hybrid screen directly with Robolectric and checks what it visibly does: the demo
 * screen's submit button and the Tencent conversation shell's layout.
 */
package com.landatro.mocire.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** I: the hybrid library's screens that nothing in the app starts, run from their own class. */
@RunWith(RobolectricTestRunner.class)
public class HybridScreensTest {

    @Test
    public void demoOpensTheTypedUrl() {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        AppRun.tap(demo.getWindow().getDecorView(), "提交");
        // With the input still empty, tapping submit starts nothing.
        assertNull(AppRun.started());
        ((EditText) demo.findViewById(R.id.et_input)).setText("https://www.example.com/h5");
        AppRun.tap(demo.getWindow().getDecorView(), "提交");
        Intent page = AppRun.started();
        assertEquals(WebviewBridgeActivity.class.getName(), page.getComponent().getClassName());
        // The typed URL is passed on as webUrl, with a "?data=" query added after it.
        assertTrue(page.getStringExtra("webUrl").startsWith("https://www.example.com/h5?data="));
    }

    @Test
    public void tencentConversationShellShowsItsLayout() {
        ConversationTencentActivity shell = Robolectric.buildActivity(ConversationTencentActivity.class).setup().get();
        android.view.ViewGroup content = shell.findViewById(android.R.id.content);
        // The test checks only the type of the first child of android.R.id.content, and that the
        // activity is not finishing after setup.
        assertEquals(android.widget.FrameLayout.class, content.getChildAt(0).getClass());
        assertFalse(shell.isFinishing());
    }
}
