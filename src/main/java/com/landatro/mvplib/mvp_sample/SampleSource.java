/*
 * RxSource whose create returns a one-item stream: the model's simple class name, mapped to that
 * name followed by a space and the current timestamp.
 */
package com.landatro.mvplib.mvp_sample;

import com.dorredor.baseframe.utils.TimeUtils;
import com.common.lib.rx.RxSource;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * The sample's data: one text naming the model and the time it was asked for.
 */
class SampleSource implements RxSource<String> {

    final SampleModel model;

    SampleSource(SampleModel model) {
        this.model = model;
    }

    @Override
    public Observable<String> create() {
        // map runs again on each subscription, so every subscriber gets the time it subscribed,
        // not the time create was called.
        return Observable.just(model.getClass().getSimpleName())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String name) {
                        return name + " " + TimeUtils.currentTimestamp();
                    }
                });
    }
}
