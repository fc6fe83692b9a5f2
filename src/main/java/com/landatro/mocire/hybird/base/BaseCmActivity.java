/*
 * Template for the hybrid screens. Subclasses supply the layout id and two setup steps, and
 * onCreate runs them in a fixed order once the content view exists.
 */
package com.landatro.mocire.hybird.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the hybrid pages: sets the layout from getLayoutId, then runs initView and initData.
 * context and activity both hold this screen, for the helpers that start pages from it.
 */
public abstract class BaseCmActivity extends AppCompatActivity {

    public Context context;
    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate, so anything that call triggers can already
        // read them.
        context = this;
        activity = this;
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // initView runs after setContentView, so findViewById finds the layout's views there.
        // initData comes last and can rely on those views being set up.
        initView();
        initData();
    }

    //获取布局id
    public abstract int getLayoutId();

    //初始化控件
    public abstract void initView();

    //初始化数据
    public abstract void initData();
}
