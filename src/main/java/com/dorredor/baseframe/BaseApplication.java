/*
 * Base Application that installs multidex and a global RxJava error handler before onCreate, and
 * keeps the application context for static access. It also registers ActivityLifecycleListener,
 * which fills the activities list and activityCount and calls the protected hooks below.
 * Subclasses override those hooks, which are empty except the background hook, which shows a toast
 * with the app name.
 */
package com.dorredor.baseframe;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.dorredor.baseframe.utils.AppUtils;
import com.dorredor.baseframe.utils.ToastUtils;
import com.dorredor.baseframe.utils.W;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;

public class BaseApplication extends Application {

    /**
     * Starts out true, so the first launch is never treated as a move from background to
     * foreground.
     */
    public static boolean isForeground = true;
    private static Context appContext;//没有泄漏可能性
    public static Activity currentActivity;
    /**
     * Held in creation order, so the highest index is the newest. Each entry is a strong reference
     * until onActivityDestroyed removes it.
     */
    ArrayList<Activity> activities = new ArrayList<>();//正在使用的Activity
    int activityCount;//记录已启动且未停止的Activity数量

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // Set in attachBaseContext, which runs before onCreate, so the handler is in place for
        // errors raised during the rest of startup.
        RxJavaPlugins.setErrorHandler(new RxJavaErrorHandler(this));
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate() and W.init, so getContext() returns non-null for
        // anything they trigger. It stays null until this line runs.
        this.appContext = getApplicationContext();
        super.onCreate();
        W.init(appContext);
        registerLifecycleCallbacks();
    }

    /**
     * 获取ApplicationContext
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * 注册应用级别{@link Activity}生命周期监听器
     */
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
    }

    /**
     * 检测是否存在指定的Activity
     */
    public boolean hasActivity(Class<?> clazz) {
        boolean result = false;
        int size = activities.size();
        if (size > 0) {
            // Scans from newest to oldest and compares exact runtime classes, so a subclass of
            // clazz does not match. For example, with activities [A, B] and clazz B, the first
            // check returns true.
            for (int i = size - 1; i >= 0; i--) {
                if (activities.get(i).getClass() == clazz) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Finishes every live activity, newest first.
     */
    public void finishAllActivities() {
        // Walks the list backwards by index. finish() only asks the activity to close, and removal
        // happens later in onActivityDestroyed, so the list is unchanged while the loop runs.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    /**
     * Activity created callback
     */
    protected void onCreatedActivity(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Activity started callback
     */
    protected void onStartedActivity(Activity activity) {
    }

    /**
     * Activity resumed callback
     */
    protected void onResumedActivity(Activity activity) {
    }

    /**
     * Activity paused callback
     */
    protected void onPausedActivity(Activity activity) {
    }

    /**
     * Activity stopped callback
     */
    protected void onStoppedActivity(Activity activity) {
    }

    /**
     * Activity destroyed callback
     */
    protected void onDestroyedActivity(Activity activity) {
    }

    /**
     * Application enter to the foreground from background
     */
    protected void onAppEnterForeground(Activity activity) {
    }

    /**
     * Application enter to the background from foreground
     */
    protected void onAppEnterBackground(Activity activity) {
        ToastUtils.showLongMessage("「" + AppUtils.getAppName() + "」已进入后台运行");
    }


}
