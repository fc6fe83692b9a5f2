/*
 * Stand-in for React Native (com.facebook.react.bridge): marks a module method that JS may call.
 */
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {

    /** A synchronous method returns its value straight to the JS caller. */
    boolean isBlockingSynchronousMethod() default false;
}
