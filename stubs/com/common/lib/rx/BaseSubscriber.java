package com.common.lib.rx;

import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the outside rx helper library (see RxSource): an RxSubscriber bound to the screen
 * that made the request; every callback does nothing until a subclass overrides it.
 */
public abstract class BaseSubscriber<T> implements RxSubscriber<T> {

    protected final Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
