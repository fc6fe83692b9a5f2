/*
 * React Native package that inherits every module from MainReactPackage and adds only a name
 * field.
 */
package com.landatro.doctormrb.common.request.react;

import com.facebook.react.shell.MainReactPackage;

/**
 * HttpsReactPackage
 */
public class HttpsReactPackage extends MainReactPackage {
    private String name = "HttpsReactPackage";
}
