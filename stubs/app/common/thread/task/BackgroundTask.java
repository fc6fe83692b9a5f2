package app.common.thread.task;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for an outside task helper (see TaskCallable): runs the callable on the io scheduler
 * when subscribed and delivers its result on the main thread.
 */
public class BackgroundTask<T> {

    public Observable<T> execute(final TaskCallable<T> callable) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return callable.call();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
