/*
 * Handles the page's "pop" action on the UI thread by asking ActivityStackManager to remove its
 * current top activity.
 */
package com.landatro.mocire.hybird;

class PopActivityRunnable implements Runnable {
    final WebviewBridgeActivity.JsBridge bridge;

    PopActivityRunnable(WebviewBridgeActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ActivityStackManager.getInstance().remove(ActivityStackManager.getInstance().getTopActivity());
    }
}
