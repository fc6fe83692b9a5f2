/*
 * Hosts a React Native screen by forwarding lifecycle, key, back, new-intent, result and
 * permission calls to a PreLoadRnDelegate created in the constructor. For input events the
 * delegate is asked first, and the framework default runs only when the delegate declines, so
 * React code can consume a key or a back press. The activity is also React's back-button handler:
 * when React lets a back press through, it calls invokeDefaultOnBackPressed, which takes the
 * normal back path.
 */
package com.landatro.doctormrb.rn.PreLoadRnBundle;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionListener;

/**
 * A React screen whose root view may come preloaded from RootViewCache. The PreLoadRnDelegate loads
 * the bundle named by getBundleName() and follows this activity's lifecycle, keys and results.
 */
public class BaseReactActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {

    private final PreLoadRnDelegate delegate;

    protected BaseReactActivity() {
        // getBundleName is called during construction, before any subclass field is set, so an
        // override must return a value that does not depend on subclass fields.
        delegate = new PreLoadRnDelegate(this, getBundleName());
    }

    /**
     * The bundle (and app key) this screen shows, as passed to RootViewCache.preloadBundle: the one
     * FlashActivity preloads.
     */
    public String getBundleName() {
        return "MocireDoctor";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, so the activity's own setup is done before the delegate runs.
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.destroyRootView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result from the delegate means it consumed the key, and super is then skipped;
        // the same rule holds for key up and long press.
        return delegate.onKeyDownStartTracking(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return delegate.handleMenuOrDoubleTapReload(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return delegate.showDevMenuByKey(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // When the delegate does not take the back press, the system default runs.
        if (!delegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls super directly rather than onBackPressed, so the press is not handed to the
        // delegate again and cannot loop.
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // super only runs when the delegate does not handle the new intent.
        if (!delegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    /**
     * Requests that carry a listener go through the delegate, which gets their results from
     * onRequestPermissionsResult below.
     */
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        delegate.requestPermissions2(permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        delegate.setPermissionResult(requestCode, permissions, grantResults);
    }
}
