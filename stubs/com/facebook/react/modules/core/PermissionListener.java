/*
 * Stand-in for React Native (com.facebook.react.modules.core): receives the result of a permission
 * request; true when it has handled it.
 */
package com.facebook.react.modules.core;

public interface PermissionListener {

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
