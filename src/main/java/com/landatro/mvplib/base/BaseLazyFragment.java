/*
 * Defers loading until the fragment both has a view and is visible, learning visibility from
 * setUserVisibleHint or onHiddenChanged. tryLoadData calls loadLazyData, initView and initData
 * once. This happens in whichever of onCreateView or onVisible finds both flags set last. After
 * that first load, each visible event with a view only calls loadLazyData again.
 */
package com.landatro.mvplib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseLazyFragment extends RxFragment {

    public View rootView;
    public boolean isFirstLoad = true;
    private boolean isVisibleToUser;
    private boolean isViewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout only once; if the view is created again, the kept rootView is
        // returned instead.
        if (rootView == null && isFirstLoad) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        isViewCreated = true;
        tryLoadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only visibility is reset. Unless isFirstLoad is set back to true, initView and initData
        // do not run again on this instance.
        isVisibleToUser = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 不隐藏时,处于可见状态
            isVisibleToUser = true;
            onVisible();
        } else {
            isVisibleToUser = false;
            onInvisible();
        }
    }

    protected void tryLoadData() {
        //三重保险，防止触发两次loadLazyData()
        if (isViewCreated && isVisibleToUser && isFirstLoad) {
            isFirstLoad = false;
            loadLazyData();
            // initView receives rootView directly, because on the onCreateView path the view has
            // not been returned to the framework yet.
            initView(rootView);
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        if (getUserVisibleHint()) {
            isVisibleToUser = true;
            onVisible();
        } else {
            isVisibleToUser = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        // The two branches exclude each other: this one needs isFirstLoad false and tryLoadData
        // needs it true. So each visible event with a view runs loadLazyData exactly once.
        if (isViewCreated && isVisibleToUser && !isFirstLoad) {
            loadLazyData();
        }
        tryLoadData();
    }

    /*
     * fragment 不可见时回调
     */
    protected void onInvisible() {
    }

    public abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    /**
     * 懒加载数据
     */
    protected abstract void loadLazyData();
}
