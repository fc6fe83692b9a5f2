package com.landatro.doctormrb.common.request.react;

import com.facebook.react.f.c_2;

/**
 * HttpsReactPackage
 */
public class HttpsReactPackage extends c_2 {
    /**
     * Fixed label for this package; nothing here changes it.
     */
    private String name = "HttpsReactPackage";
}
