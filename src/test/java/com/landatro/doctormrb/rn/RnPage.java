/*
 * Drives a doctor into a React Native page and keeps handles on it. mine() logs in and selects the
 * second bottom tab, and open() clicks a row there and takes the next started activity. attach()
 * then looks up the host's current React context and the JsToNativeModule registered in it. The
 * fields are shared state filled in that order, so js and events() work only after attach().
 */
package com.landatro.doctormrb.rn;

import com.JXZLDoctor.hessian.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.ui.main.HomeActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A React Native page as the doctor opens it: logged in through the login screen, then a row of the
 * Mine tab that starts ReactNativeActivity. The page's JS would reach the native module MocireApp
 * through the host the application registers; tests do that JS part through {@link #js}.
 */
final class RnPage {

    final AppRun run;
    HomeActivity home;
    ReactNativeActivity screen;
    ReactContext context;
    JsToNativeModule js;

    RnPage(AppRun run) {
        this.run = run;
    }

    /** Home, then the Mine tab (the seed hospital shows two tabs). */
    HomeActivity mine() {
        home = (HomeActivity) run.login("13800000001");
        ((BottomNavigationBar) home.findViewById(R.id.bottom_bar)).selectTab(1);
        // Lets the tab switch finish so that the rows of the Mine tab can be found by id.
        run.idle();
        return home;
    }

    /** Taps a row of the Mine tab that opens a React Native page, and attaches to it. */
    RnPage open(int mineRow) {
        // open() may be called first; it then logs in once, and later calls reuse the same home.
        if (home == null) {
            mine();
        }
        home.findViewById(mineRow).performClick();
        return attach((ReactNativeActivity) run.next());
    }

    RnPage attach(ReactNativeActivity page) {
        screen = page;
        // The context comes from the application's host, not from the page, so it is whichever
        // instance the host holds at this moment.
        context = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        js = context.getNativeModule(JsToNativeModule.class);
        return this;
    }

    /** The data of every event of that name emitted to JS so far, oldest first. */
    List<Object> events(String name) {
        List<Object> out = new ArrayList<>();
        for (Object[] e : context.getEmittedEvents()) {
            // Each emitted entry is read as name at index 0 and payload at index 1; entries with
            // other names are skipped.
            if (name.equals(e[0])) out.add(e[1]);
        }
        return out;
    }
}
