/*
 * Launches AdvertisActivity with the URL under the extra targeturl and the title under targetName.
 * These keys must stay in step with what that screen reads.
 */
package com.landatro.doctormrb.untils;

import android.app.Activity;
import android.content.Intent;

import com.landatro.doctormrb.ui.main.home.activity.AdvertisActivity;

/**
 * Opens a web page in the app's web screen.
 */
public final class WebUtils {

    private WebUtils() {
    }

    /** Shows url in AdvertisActivity under the given title. */
    public static void openWebPage(Activity activity, String title, String url) {
        // A null activity is ignored instead of failing.
        if (activity == null) return;
        Intent intent = new Intent(activity, AdvertisActivity.class);
        intent.putExtra("targeturl", url);
        intent.putExtra("targetName", title);
        activity.startActivity(intent);
    }
}
