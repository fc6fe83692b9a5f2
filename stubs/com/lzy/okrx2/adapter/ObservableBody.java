package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Stand-in for OkRx2's ObservableBody (com.lzy.okrx2, the RxJava 2 adapter of OkGo; see
 * com.lzy.okgo.OkGo): a cold Observable that runs the call on subscription, emits the converted
 * body once and completes, or emits the failure. Disposing cancels the call.
 */
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(final Call<T> original) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                final Call<T> call = original.clone();
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        call.cancel();
                    }
                });
                T body;
                try {
                    body = call.execute();
                } catch (Throwable t) {
                    if (!emitter.isDisposed()) emitter.onError(t);
                    return;
                }
                if (emitter.isDisposed()) return;
                emitter.onNext(body);
                emitter.onComplete();
            }
        });
    }
}
