/*
 * Builds the call screen's layout manager by hand and publishes it through the static Contants
 * fields. It then creates and binds the floating service with the same userId, puPF03. The
 * floating window is taken to be the only view added through the window manager. The tests check
 * that the remote user's view or picture moved into that window, that clicking the window starts
 * the call activity, and that destroying the service clears Contants.isShowFloatWindow.
 */
package com.tencent.qcloud.tim.uikit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.JXZLDoctor.hessian.R;
import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.TRTCAudioLayoutManager;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.Contants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * I: the floating call windows, run from their own classes the way the call screen binds them:
 * the call screen's view of the other side moves into the floating window, a tap on the window
 * goes back to the call screen, and unbinding closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowServiceTest {

    @Before
    public void setUp() {
        // Overlay permission is granted up front so that the service is allowed to add its window.
        ShadowSettings.setCanDrawOverlays(true);
        Contants.currentUserID = "u1001";
    }

    @Test
    public void videoWindowTakesThePatientsPictureFromTheCallScreen() {
        TRTCVideoLayoutManager callScreen = new TRTCVideoLayoutManager(RuntimeEnvironment.getApplication());
        // Allocates a view for puPF03 and gives it a TextureView child. The test later checks that
        // this same TextureView was moved into the window rather than copied.
        TXCloudVideoView patientView = callScreen.allocCloudVideoView("puPF03").getVideoView();
        TextureView picture = new TextureView(RuntimeEnvironment.getApplication());
        patientView.addVideoView(picture);
        Contants.mVideoViewLayout = callScreen;

        Intent bind = new Intent(RuntimeEnvironment.getApplication(), FloatVideoWindowService.class).putExtra("userId", "puPF03");
        ServiceController<FloatVideoWindowService> service = Robolectric.buildService(FloatVideoWindowService.class, bind).create().bind();
        View window = floating();
        assertSame(window.findViewById(R.id.float_videoview), picture.getParent());
        // Moving the picture leaves the patient's view in the call screen with no children.
        assertEquals(0, patientView.getChildCount());
        assertTrue(Contants.isShowFloatWindow);

        window.performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TRTCVideoCallActivity.class.getName(), back.getComponent().getClassName());
        // The service starts the call activity from a context that is not an activity, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Destroying the service is what resets isShowFloatWindow.
        service.destroy();
        assertFalse(Contants.isShowFloatWindow);
    }

    @Test
    public void audioWindowShowsThePatientsPicture() {
        TRTCAudioLayoutManager callScreen = new TRTCAudioLayoutManager(RuntimeEnvironment.getApplication());
        // The assertSame below proves that the window shows this very 8x8 bitmap, not a copy or a
        // default image.
        Bitmap face = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        callScreen.allocAudioCallLayout("puPF03").getImageView()
                .setImageDrawable(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), face));
        Contants.mAudioViewLayout = callScreen;

        Intent bind = new Intent(RuntimeEnvironment.getApplication(), FloatAudioWindowService.class).putExtra("userId", "puPF03");
        ServiceController<FloatAudioWindowService> service = Robolectric.buildService(FloatAudioWindowService.class, bind).create().bind();
        ImageView head = floating().findViewById(R.id.img_head);
        assertSame(face, ((BitmapDrawable) head.getDrawable()).getBitmap());
        assertTrue(Contants.isShowFloatWindow);

        floating().performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TRTCAudioCallActivity.class.getName(), back.getComponent().getClassName());
        service.destroy();
        assertFalse(Contants.isShowFloatWindow);
        // After destroy, no view is left in the window manager.
        assertTrue(windows().isEmpty());
    }

    private static java.util.List<View> windows() {
        // Reads every view added through the application's window manager, using its Robolectric
        // shadow.
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(wm);
        return shadow.getViews();
    }

    /** The floating window on the screen. */
    private static View floating() {
        // Fails unless exactly one view is in the window manager.
        java.util.List<View> views = windows();
        assertEquals(1, views.size());
        return views.get(0);
    }
}
