/*
 * Keeps a static list of screens so that one call can close a whole flow. Entries stay referenced
 * until finishAll runs.
 */
package com.landatro.doctormrb.rongcloud.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of one case-discussion flow (pick patient, pick doctors, group details, chat). Each
 * registers itself; finishAll closes every registered screen that is still open and forgets them.
 */
public class ActivityUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Adding the same activity twice keeps only one entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishAll() {
        // Iterates over a copy so the list may change during the loop, and screens that are
        // already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
