/*
 * Runnable posted by OcrResultHandler that loads the bundled confirmID.html asset into the WebView
 * of that handler's activity.
 */
package cn.org.bjca.signet.coss.component.core.activity;

class ConfirmIdPageLoader implements Runnable {
    final OcrResultHandler handler;

    ConfirmIdPageLoader(OcrResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.activity.webView.loadUrl("file:///android_asset/CossPages/confirmID.html");
    }
}
