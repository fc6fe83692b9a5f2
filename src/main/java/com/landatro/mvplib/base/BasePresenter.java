/*
 * Holds a model built by the subclass and a weak reference to its view, so the presenter does not
 * keep the view alive. context is the activity, or the fragment's host activity.
 */
package com.landatro.mvplib.base;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V, M extends BaseMvpModel> implements BaseView<V> {

    private M model;
    private WeakReference<V> viewRef;
    public Context context;

    public BasePresenter(BaseMvpActivity activity) {
        // createModel runs inside this constructor, before subclass field initializers, so it must
        // not rely on subclass fields.
        model = createModel(activity);
        context = activity;
    }

    public BasePresenter(com.trello.rxlifecycle2.components.support.RxFragment fragment) {
        model = createModel(fragment);
        // getActivity returns null when the fragment is not attached.
        context = fragment.getActivity();
    }

    public abstract M createModel(BaseMvpActivity activity);

    public abstract M createModel(com.trello.rxlifecycle2.components.support.RxFragment fragment);

    public void onCreate2() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    public M getModel() {
        return model;
    }

    /**
     * Call only between attachView and detachView, while viewRef is set.
     */
    public V getView() {
        return viewRef.get();
    }

    public void detachView() {
        bindUntilDestroy();
    }

    public void bindUntilDestroy() {
        // Once the reference is dropped, repeated calls do nothing.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
