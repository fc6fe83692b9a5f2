/*
 * Checks the React Native host end to end. The launcher screen preloads a root view for the main
 * component, and MainActivity shows that component. RN pages opened from the app get launch
 * options built from stored preferences, and BaseReactActivity reuses the preloaded view and holds
 * permission results until resume. The ReactWebview manager applies the props a page sets. setUp
 * clears two static maps by reflection and only then builds the AppRun by hand, because the order
 * matters; tearDown stops that run.
 */
package com.landatro.doctormrb.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.SpUtils;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.MainActivity;
import com.landatro.doctormrb.rn.PreLoadRnBundle.BaseReactActivity;
import com.landatro.doctormrb.rn.PreLoadRnBundle.RootViewCache;
import com.landatro.doctormrb.ui.flash.FlashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The React Native host: the preload from the launcher, the RN screens (ReactNativeActivity opened
 * by the app, MainActivity and BaseReactActivity run from their own class) and the web view manager
 * the RN pages render.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReactNativeHostTest {

    /**
     * Built by hand in setUp rather than as a rule, so the preference map can be cleared before
     * the app run exists.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        // SpUtils keeps its preferences from the first application of this JVM; the launch options
        // are read from this application's preferences file, as in the app's one process.
        Field spUtils = SpUtils.class.getDeclaredField("instances");
        spUtils.setAccessible(true);
        ((Map<?, ?>) spUtils.get(null)).clear();
        run = new AppRun();
        // The preload cache is process-wide; this application starts with it empty.
        Field cache = RootViewCache.class.getDeclaredField("rootViewCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * The instance manager of the application's React Native host; its current context is the one
     * the module and view managers belong to.
     */
    private static ReactInstanceManager host() {
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    /**
     * The first child of android.R.id.content is the view the activity passed to setContentView.
     */
    private static Object content(android.app.Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launcherPreloadsTheMainComponentWithEveryPackage() {
        run.launch(FlashActivity.class, new Intent());

        // The launcher leaves a root view for the main component in the cache.
        ReactRootView preloaded = RootViewCache.takeRootView("MocireDoctor");
        assertEquals("MocireDoctor", preloaded.getJSModuleName());
        assertNotNull(host().getCurrentReactContext().getNativeModule(JsToNativeModule.class));
        // The module's static context is the same instance the host reports as current.
        assertSame(host().getCurrentReactContext(), JsToNativeModule.getReactContext());
        assertTrue(host().getViewManager("ReactWebview") instanceof ReactWebview);

        MainActivity main = run.launch(MainActivity.class, new Intent());
        assertEquals("MocireDoctor", ((ReactRootView) content(main)).getJSModuleName());
    }

    @Test
    public void rnPageOpensWithTheStoredValuesAsLaunchOptions() throws Exception {
        // This Mine entry opens the password page, whose options are built from values stored
        // before launch.
        RnPage page = new RnPage(run).open(R.id.tv_mine_pwsd);
        AppRun.show(page.screen, "rn-modify-password");

        ReactRootView root = (ReactRootView) content(page.screen);
        assertEquals("MocireDoctor", root.getJSModuleName());
        Bundle options = root.getAppProperties();
        assertEquals("ModifyPsw", options.getString("moduleName"));
        assertEquals("修改密码", options.getString("ModifyPswTitle"));
        // This page has no watermark view, while the profile page opened below has one.
        assertNull(page.screen.findViewById(R.id.tv_water));
        // The RN context reports the opened screen as its current activity.
        assertSame(page.screen, page.context.getCurrentActivity());

        page.js.operateNative("resetPassword", "");
        assertTrue(page.screen.isFinishing());
        // "个人资料" asks for the watermark.
        page.open(R.id.tv_per_mater);
        assertEquals("MyInfo", ((ReactRootView) content(page.screen)).getAppProperties().getString("moduleName"));
        assertNotNull(page.screen.findViewById(R.id.tv_water));
    }

    @Test
    public void preloadedRootViewShowsInTheBaseReactScreen() {
        run.launch(FlashActivity.class, new Intent());
        ReactRootView preloaded = RootViewCache.takeRootView("MocireDoctor");

        ActivityController<BaseReactActivity> controller = Robolectric.buildActivity(BaseReactActivity.class).setup();
        BaseReactActivity screen = controller.get();
        // The screen shows the very root view the launcher preloaded, not a new one.
        assertSame(preloaded, content(screen));
        assertSame(screen, host().getCurrentReactContext().getCurrentActivity());

        // A permission result reaches the page's listener on the next resume, once.
        int[] calls = {0};
        screen.requestPermissions(new String[]{"android.permission.CAMERA"}, 7, (code, permissions, results) -> {
            calls[0]++;
            return code == 7;
        });
        // The result arrives while the screen is resumed, and the listener is not called yet.
        screen.onRequestPermissionsResult(7, new String[]{"android.permission.CAMERA"}, new int[]{0});
        assertEquals(0, calls[0]);
        controller.pause().resume();
        // The first resume delivers the result; the second pause and resume does not deliver it
        // again.
        controller.pause().resume();
        assertEquals(1, calls[0]);
    }

    private static void setProp(ViewManager<?, ?> manager, WebView view, String name, Object value) throws Exception {
        for (Method m : manager.getClass().getMethods()) {
            ReactProp prop = m.getAnnotation(ReactProp.class);
            if (prop != null && prop.name().equals(name)) {
                m.invoke(manager, view, value);
                return;
            }
        }
        throw new AssertionError("no prop " + name);
    }

    @Test
    public void webviewManagerShowsWhatThePageSets() throws Exception {
        RnPage page = new RnPage(run).open(R.id.tv_mine_service_agree);
        ViewManager<?, ?> manager = host().getViewManager("ReactWebview");
        // The view is created with a themed context built from the page's React context and
        // screen.
        WebView view = (WebView) manager.createView(new ThemedReactContext(
                (com.facebook.react.bridge.ReactApplicationContext) page.context, page.screen));

        // Each prop maps to one setting: js enables JavaScript, SupportZoom turns zoom off,
        // viewMode sets overview mode and url loads the page.
        setProp(manager, view, "js", true);
        setProp(manager, view, "SupportZoom", false);
        setProp(manager, view, "viewMode", true);
        setProp(manager, view, "url", "https://h5.example/agreement.html");
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertFalse(view.getSettings().supportZoom());
        assertTrue(view.getSettings().getLoadWithOverviewMode());
        assertEquals("https://h5.example/agreement.html", shadowOf(view).getLastLoadedUrl());

        // dataString loads the markup through loadDataWithBaseURL rather than loadUrl.
        setProp(manager, view, "dataString", "<p>服务协议</p>");
        assertEquals("<p>服务协议</p>", shadowOf(view).getLastLoadDataWithBaseURL().data);
        // A long press shows no copy menu.
        assertTrue(shadowOf(view).getOnLongClickListener().onLongClick(view));
    }
}
