/*
 * Activity base that sets its layout, creates and attaches a presenter, then calls initView and
 * initData. It forwards pause, resume, stop and destroy to the presenter, each before the matching
 * super call. A null presenter is allowed, since every presenter call is guarded.
 */
package com.landatro.mvplib.base;

import android.content.Context;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseMvpActivity<V, M extends BaseMvpModel, P extends BasePresenter<V, M>> extends RxAppCompatActivity {

    public P presenter;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        // The layout is set before initView so that findViewById there finds its views. The
        // presenter is created before initView, so listeners set there can reach it.
        setContentView(getLayoutId());
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onCreate2();
            // The cast is unchecked because V is erased. A subclass must implement V, or a later
            // use of the view as V fails.
            presenter.attachView((V) this);
        }
        initView();
        initData();

    }

    public abstract P createPresenter();

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (presenter != null)
            presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (presenter != null)
            presenter.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        if (presenter != null)
            presenter.onStop();
        super.onStop();
    }

    //获取布局id
    public abstract int getLayoutId();

    //初始化控件
    public abstract void initView();

    //初始化数据
    public abstract void initData();
}
