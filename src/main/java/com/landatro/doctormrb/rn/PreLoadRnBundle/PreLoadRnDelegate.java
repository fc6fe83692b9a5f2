/*
 * Hosts a React Native screen in an activity. It reuses a root view preloaded in RootViewCache for
 * the activity's bundle name, or else creates and starts a new one. Lifecycle, key, back,
 * new-intent and activity-result calls go to the React instance manager only when the
 * ReactNativeHost already has an instance. Permission results are deferred: setPermissionResult
 * stores a callback, and the next onResume runs it once and clears it.
 */
package com.landatro.doctormrb.rn.PreLoadRnBundle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.devsupport.DoubleTapReloadRecognizer;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionListener;

public class PreLoadRnDelegate {

	private Activity activity = null;
	private FragmentActivity fragmentActivity = null;

	private String bundleName = null;
	private ReactRootView rootView;
	private Callback permissionCallback;

	public PreLoadRnDelegate(Activity activity, String bundleName) {
		this.activity = activity;
		this.bundleName = bundleName;
		this.fragmentActivity = null;
	}

	/**
	 * Returns the activity. With a null activity it falls back to fragmentActivity, which the
	 * constructor leaves null, so the assertion then fails.
	 */
	private Context getContext() {
		if (activity != null) {
			return activity;
		} else {
			Assertions.assertNotNull(fragmentActivity);
			return fragmentActivity;
		}
	}

	private Activity getActivity() {
		return (Activity) getContext();
	}

	/**
	 * Null starts the React app with no initial props. Subclasses may override this to pass props.
	 */
	protected Bundle getLaunchOptions() {
		return null;
	}


	/**
	 * Load given component
	 */
	protected void loadApp(String appKey) {
		// A second load is refused once this delegate holds a root view it created.
		if (rootView != null) {
			throw new IllegalStateException("Cannot loadApp while app is already running.");
		}
		// PreLoadRN
		ReactRootView rootView = RootViewCache.takeRootView(((BaseReactActivity)getActivity()).getBundleName());
		// The cache is looked up by the activity's getBundleName(), not by appKey, and the cast
		// above requires a BaseReactActivity. Only a view created here is stored in the field, so
		// destroyRootView unmounts that view but not a cached one.
		if (rootView == null) {
			this.rootView = createRootView();
			// The application is started before the view is set as content.
			this.rootView.startReactApplication(getReactNativeHost().getReactInstanceManager(), appKey, getLaunchOptions());
			getActivity().setContentView(this.rootView);
		} else {
			// takeRootView has already removed the cached view from any earlier parent, so it can
			// be attached here.
			getActivity().setContentView(rootView);
		}
	}

	protected ReactRootView createRootView() {
		return new ReactRootView(getContext());
	}

	/**
	 * Get the {@link ReactNativeHost} used by this app. By default, assumes {@link Activity#getApplication()} is an instance of
	 * {@link ReactApplication} and returns
	 * {@link ReactApplication#getReactNativeHost()}. Override this method if your application class
	 * does not implement {@code ReactApplication} or you simply have a different mechanism for
	 * storing a
	 * {@code ReactNativeHost}, e.g. as a static field somewhere.
	 */
	protected ReactNativeHost getReactNativeHost() {
		return ((ReactApplication) getActivity().getApplication()).getReactNativeHost();
	}

	protected void onCreate(Bundle savedInstanceState) {
		// A null bundle name skips loading and leaves the content view unset.
		if (bundleName != null) {
			loadApp(bundleName);
		}
		// handleMenuOrDoubleTapReload asserts this recognizer is non-null, so onCreate must run
		// before key events are handled.
		mDoubleTapReloadRecognizer = new DoubleTapReloadRecognizer();
	}

	protected void onPause() {
		if (getReactNativeHost().hasInstance()) {
			getReactNativeHost().getReactInstanceManager().onHostPause(getActivity());
		}
	}

	protected void onResume() {
		if (getReactNativeHost().hasInstance()) {
			// The activity must implement DefaultHardwareBackBtnHandler, or this cast throws.
			getReactNativeHost().getReactInstanceManager().onHostResume(getActivity(), (DefaultHardwareBackBtnHandler) getActivity());
		}
		// The stored permission result runs after onHostResume and is then cleared, so each stored
		// result is delivered at most once.
		if (permissionCallback != null) {
			permissionCallback.invoke();
			permissionCallback = null;
		}
	}

	/**
	 * The view is unmounted before the host is told of destruction.
	 */
	protected void destroyRootView() {
		if (rootView != null) {
			rootView.unmountReactApplication();
			rootView = null;
		}
		if (getReactNativeHost().hasInstance()) {
			getReactNativeHost().getReactInstanceManager().onHostDestroy(getActivity());
		}
	}

	public boolean onKeyDownStartTracking(int keyCode, KeyEvent event) {
		// Only the fast-forward key, in developer mode with a live instance, starts tracking. It
		// returns true so the key-down counts as handled. showDevMenuByKey opens the dev menu for
		// the same key.
		if (getReactNativeHost().hasInstance() && getReactNativeHost().getUseDeveloperSupport() && keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
			event.startTracking();
			return true;
		}
		return false;
	}

	public boolean showDevMenuByKey(int keyCode, KeyEvent event) {
		if (getReactNativeHost().hasInstance() && getReactNativeHost().getUseDeveloperSupport() && keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
			getReactNativeHost().getReactInstanceManager().showDevOptionsDialog();
			return true;
		}
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (getReactNativeHost().hasInstance()) {
			getReactNativeHost().getReactInstanceManager().onActivityResult(getActivity(), requestCode, resultCode, data);
		}
	}

	/**
	 * Returns false when there is no instance, so the caller knows React did not receive the
	 * intent.
	 */
	public boolean onNewIntent(Intent intent) {
		if (getReactNativeHost().hasInstance()) {
			getReactNativeHost().getReactInstanceManager().onNewIntent(intent);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns false when there is no instance, and then React never sees the press.
	 */
	public boolean onBackPressed() {
		if (getReactNativeHost().hasInstance()) {
			getReactNativeHost().getReactInstanceManager().onBackPressed();
			return true;
		} else {
			return false;
		}
	}

	private DoubleTapReloadRecognizer mDoubleTapReloadRecognizer;

	public boolean handleMenuOrDoubleTapReload(int keyCode, KeyEvent event) {
		if (getReactNativeHost().hasInstance() && getReactNativeHost().getUseDeveloperSupport()) {
			// The menu key opens the developer options. Otherwise a double press of R, checked
			// against the focused view, reloads the JavaScript.
			if (keyCode == KeyEvent.KEYCODE_MENU) {
				getReactNativeHost().getReactInstanceManager().showDevOptionsDialog();
				return true;
			}
			DoubleTapReloadRecognizer doubleTapRecognizer = this.mDoubleTapReloadRecognizer;
			Assertions.assertNotNull(doubleTapRecognizer);
			if ((doubleTapRecognizer).didDoubleTapR(keyCode,
					this.getActivity().getCurrentFocus())) {
				this.getReactNativeHost().getReactInstanceManager().getDevSupportManager().handleReloadJS();
				return true;
			}
		}
		return false;
	}

	/**
	 * Package-private so that PermissionResultCallback can read and clear it.
	 */
	PermissionListener permissionListener = null;

	@TargetApi(Build.VERSION_CODES.M)
	public void requestPermissions2(String[] permissions, int requestCode, PermissionListener listener) {
		permissionListener = listener;
		getActivity().requestPermissions(permissions, requestCode);
	}

	/**
	 * A second result that arrives before onResume replaces the first stored one.
	 */
	public void setPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		permissionCallback = new PermissionResultCallback(this, requestCode, permissions, grantResults);
	}
}
