/*
 * Runnable that loads the bundled active_pin.html asset into the activity's WebView; run it on the
 * WebView's UI thread.
 */
package cn.org.bjca.signet.coss.component.core.activity;

class ActivePinPageLoader implements Runnable {
    final SignetCossApiActivity activity;

    ActivePinPageLoader(SignetCossApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.webView.loadUrl("file:///android_asset/CossPages/active_pin.html");
    }
}
