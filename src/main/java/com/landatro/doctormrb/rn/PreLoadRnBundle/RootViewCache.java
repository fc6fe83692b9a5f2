/*
 * Keeps one started ReactRootView per bundle name in a static map, so a screen can show a React
 * app that was started ahead of time. preloadBundle starts a view at most once per name.
 * takeRootView returns the stored view after detaching it from its parent and leaves it in the map
 * for later takes.
 */
package com.landatro.doctormrb.rn.PreLoadRnBundle;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.landatro.doctormrb.MainApplication;
import com.facebook.react.ReactRootView;

import java.util.HashMap;

public class RootViewCache {

	private static HashMap<String, ReactRootView> rootViewCache = new HashMap<>();

	/**
	 * 加载指定bundle
	 *
	 * @param bundleName
	 */
	public static void preloadBundle(Activity activity, String bundleName) {
		// An existing entry is kept, so repeated preloads of one name start the app only once.
		if (rootViewCache.containsKey(bundleName)) {
			return;
		}
		ReactRootView rootView = new ReactRootView(activity);
		// The bundle name is also used as the component name, and no launch options are passed.
		rootView.startReactApplication(((MainApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager(), bundleName, null);
		rootViewCache.put(bundleName, rootView);
	}

	/**
	 * 获取bundleName对应的ReactRootView
	 *
	 * @param bundleName
	 * @return
	 */
	public static ReactRootView takeRootView(String bundleName) {
		ReactRootView rootView = rootViewCache.get(bundleName);
		if (rootView != null) {
			ViewParent vp = rootView.getParent();
			// removeAllViews clears every child of that parent, not just the cached view.
			if (vp != null) {
				if (vp instanceof ViewGroup) {
					((ViewGroup) vp).removeAllViews();
				}
			}
		}
		// Returns null for a name that was never preloaded, which makes the caller create a new
		// view.
		return rootView;
	}
}
