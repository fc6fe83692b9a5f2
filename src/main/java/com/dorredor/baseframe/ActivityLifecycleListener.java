/*
 * Forwards each Android activity lifecycle callback to the matching hook on the owning
 * BaseApplication. It also keeps that application's shared state in step: activities are added to
 * its list on create and removed on destroy, it counts activities that have started but not yet
 * stopped, and it tracks the current activity. That count drives the foreground and background
 * switches, so every start must be matched by a stop for the count to stay right.
 */
package com.dorredor.baseframe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    final BaseApplication app;

    ActivityLifecycleListener(BaseApplication application) {
        app = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        app.activities.add(activity);
        app.onCreatedActivity(activity, savedInstanceState);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        /*====更新应用状态====*/
        app.onStartedActivity(activity);
        // 计算可见的activity数量
        app.activityCount++;
        app.currentActivity = activity;
        // Only the step from 0 to 1 calls onAppEnterForeground, and the flag stops it from firing
        // again. Because isForeground starts out true, the first launch never fires it.
        if (!app.isForeground && app.activityCount == 1) {
            app.onAppEnterForeground(activity);
            app.isForeground = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.onResumedActivity(activity);
        app.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        app.onPausedActivity(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        /*====更新应用状态====*/
        app.onStoppedActivity(activity);
        // The count is lowered before the check. Stopping the last visible activity (1 → 0)
        // triggers onAppEnterBackground exactly once until a later start, unless it is being
        // recreated for a configuration change.
        app.activityCount--;
        if (app.isForeground && app.activityCount == 0 && !activity.isChangingConfigurations()) {
            app.onAppEnterBackground(activity);
            app.isForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        app.activities.remove(activity);
        app.onDestroyedActivity(activity);
    }
}
