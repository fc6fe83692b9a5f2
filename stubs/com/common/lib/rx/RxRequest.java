package com.common.lib.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for the outside rx helper library (see RxSource): runs a source on the io scheduler,
 * through the bound transformer (e.g. a lifecycle binding), and delivers on the main thread.
 */
public class RxRequest<T> {

    private RxSource<T> source;
    private ObservableTransformer<T, T> transformer;

    public RxRequest<T> source(RxSource<T> source) {
        this.source = source;
        return this;
    }

    public RxRequest<T> bind(ObservableTransformer<T, T> transformer) {
        this.transformer = transformer;
        return this;
    }

    public void subscribe(RxSubscriber<T> subscriber) {
        io.reactivex.Observable<T> observable = source.create().subscribeOn(Schedulers.io());
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
