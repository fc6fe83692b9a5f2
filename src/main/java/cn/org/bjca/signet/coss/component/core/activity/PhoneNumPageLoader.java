/*
 * Runnable posted by CossMessageHandler for code 2025 that loads the bundled inputPhoneNum.html
 * asset into the activity's WebView.
 */
package cn.org.bjca.signet.coss.component.core.activity;

class PhoneNumPageLoader implements Runnable {
    final CossMessageHandler handler;

    PhoneNumPageLoader(CossMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.activity.webView.loadUrl("file:///android_asset/CossPages/inputPhoneNum.html");
    }
}
