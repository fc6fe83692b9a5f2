/*
 * Adds a presenter to the lazy fragment, creating and attaching it in onCreate. It forwards pause,
 * resume, stop and destroy to the presenter before each super call.
 */
package com.landatro.mvplib.base;

import android.os.Bundle;

public abstract class BaseMvpFragment<V, M extends BaseMvpModel, P extends BasePresenter<V, M>> extends BaseLazyFragment {

    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the presenter exists when the first lazy load
        // calls initView, initData or loadLazyData.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onCreate2();
            presenter.attachView((V) this);
        }
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (presenter != null)
            presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (presenter != null)
            presenter.onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        if (presenter != null)
            presenter.onStop();
        super.onStop();
    }

}
