/*
 * Stand-in for React Native (com.facebook.react): the JS engine and renderer are native code that
 * cannot run on the JVM, so only the Java host side the app calls is written here.
 */
package com.facebook.react;

/** An application that owns the React Native host. */
public interface ReactApplication {

    ReactNativeHost getReactNativeHost();
}
