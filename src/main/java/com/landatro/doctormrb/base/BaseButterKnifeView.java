/*
 * Base fragment for MVP screens that use ButterKnife. initView binds this fragment's annotated
 * fields to the inflated view and keeps the Unbinder, and onDestroy unbinds before calling the
 * superclass. The null check skips unbinding when initView never ran, and onResume and onPause
 * only delegate.
 */
package com.landatro.doctormrb.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landatro.mvplib.base.BaseMvpFragment;
import com.landatro.mvplib.base.BaseMvpModel;
import com.landatro.mvplib.base.BasePresenter;

/**
 * description : MVP模式下 使用ButterKnife的基类
 */
public abstract class BaseButterKnifeView<V, M extends BaseMvpModel, P extends BasePresenter<V, M>>
        extends BaseMvpFragment<V, M, P> {
    private Unbinder unbinder;

    @Override protected void initView(View mView) {
        unbinder = ButterKnife.bind(this, mView);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
