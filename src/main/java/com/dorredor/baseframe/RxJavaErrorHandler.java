/*
 * Logs the full stack trace of each global RxJava error at debug level and then swallows it. The
 * stored application is not read here.
 */
package com.dorredor.baseframe;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RxJavaErrorHandler implements Consumer<Throwable> {
    final BaseApplication application;

    RxJavaErrorHandler(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        Log.d("RxJavaErrorHandler--", Log.getStackTraceString(e));
    }

}
