/*
 * Stand-in for React Native (com.facebook.react.devsupport): the developer tools when developer
 * support is off; they do nothing.
 */
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.DevSupportManager;

public class DisabledDevSupportManager implements DevSupportManager {

    @Override
    public void showDevOptionsDialog() {
    }

    @Override
    public void handleReloadJS() {
    }
}
