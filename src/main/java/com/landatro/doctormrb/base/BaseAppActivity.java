/*
 * Fixes the screen setup order for subclasses: layout, view binding, initView, then initData.
 * Subclasses supply only the three abstract methods.
 */
package com.landatro.doctormrb.base;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Plain screen base of the app (no presenter): sets the layout from getLayoutId, binds the
 * ButterKnife views, then runs initView and initData.
 */
public abstract class BaseAppActivity extends RxAppCompatActivity {

    public Context context;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the field is already filled during the rest of creation.
        context = this;
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Bound after setContentView, because ButterKnife looks its views up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cleared after unbinding, so a second pass does not unbind again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    //获取布局id
    public abstract int getLayoutId();

    //初始化控件
    public abstract void initView();

    //初始化数据
    public abstract void initData();
}
