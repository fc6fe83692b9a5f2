/*
 * Stand-in for React Native (com.facebook.react.devsupport.interfaces): the developer tools (dev
 * menu, JS reload from the packager).
 */
package com.facebook.react.devsupport.interfaces;

public interface DevSupportManager {

    void showDevOptionsDialog();

    void handleReloadJS();
}
