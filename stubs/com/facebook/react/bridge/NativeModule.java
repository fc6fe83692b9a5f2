/*
 * Stand-in for React Native (com.facebook.react.bridge): a Java module that JS reaches by name.
 */
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
