/*
 * Base for models whose Rx requests end with the screen that made them. Each constructor stores
 * either an activity or a fragment, never both. request wires a source to a subscriber through the
 * binding that bindUntilDestroy builds from whichever owner is set.
 */
package com.landatro.mvplib.base;

import com.common.lib.rx.RxRequest;
import com.common.lib.rx.RxSource;
import com.common.lib.rx.RxSubscriber;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * Only the field matching the constructor used is set.
 */
public class BaseMvpModel {

    private BaseMvpActivity activity;
    private com.trello.rxlifecycle2.components.support.RxFragment fragment;

    public BaseMvpModel(BaseMvpActivity activity) {
        this.activity = activity;
    }

    public BaseMvpModel(com.trello.rxlifecycle2.components.support.RxFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Bound to the owner's destroy event, so the subscriber gets nothing after it.
     */
    public <T> void request(RxSource<T> observable, RxSubscriber<T> subscriber) {
        // The binding is created on each call, so every request gets its own link to the owner's
        // destroy event.
        new RxRequest<T>()
                .source(observable)
                .bind(bindUntilDestroy())
                .subscribe(subscriber);
    }

    /**
     * Uses the fragment when one was given, otherwise the activity.
     */
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        if (fragment != null) {
            // FragmentEvent.DESTROY ends the stream at the fragment's onDestroy. That can come
            // earlier than its activity's, for example when the fragment is replaced.
            return fragment.bindUntilEvent(FragmentEvent.DESTROY);
        }
        return activity.bindUntilEvent(ActivityEvent.DESTROY);
    }
}
