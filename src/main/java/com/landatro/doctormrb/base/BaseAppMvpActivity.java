/*
 * Hooks the ButterKnife binding into setContentView, not onCreate, so it runs whenever the base
 * class sets the layout. It is released again in onDestroy.
 */
package com.landatro.doctormrb.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landatro.mvplib.base.BaseMvpModel;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

/**
 * MVP screen base of the app: BaseMvpActivity (layout, presenter, initView, initData) plus the
 * ButterKnife binding, made as soon as the layout is set so initView can use the bound views.
 */
public abstract class BaseAppMvpActivity<V, M extends BaseMvpModel, P extends BasePresenter<V, M>>
        extends BaseMvpActivity<V, M, P> {

    private Unbinder unbinder;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The base class's own setContentView call reaches this override, so binding happens
        // before initView runs.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Null when no layout was ever set, so destroy skips unbinding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
