package com.common.lib.rx;

import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the outside rx helper library (see RxSource): an RxSubscriber handed the requesting
 * screen's context; every callback does nothing until a subclass overrides it.
 */
public abstract class BaseSubscriber<T> implements RxSubscriber<T> {

    public BaseSubscriber(Context context) {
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
