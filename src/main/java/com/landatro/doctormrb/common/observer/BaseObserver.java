/*
 * Reactive observer base whose error path first runs the parent handler, then shows a user toast
 * through ErrorHandler.
 */
package com.landatro.doctormrb.common.observer;

import android.content.Context;

import com.core.rx.observer.SimpleObserver;

import java.lang.ref.WeakReference;

public abstract class BaseObserver<T extends Object> extends SimpleObserver<T> {

    private WeakReference<Context> contextRef;

    public BaseObserver() {
    }

    /**
     * The context is held weakly so a pending subscription does not keep it from being collected.
     */
    public BaseObserver(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ErrorHandler.showError(e);

    }
}
