/*
 * ObservableBody typed to a BaseModel of Boolean that only keeps the given NewsFragment and
 * overrides nothing.
 */
package com.landatro.doctormrb.ui.main.news;

import com.lzy.okrx2.adapter.ObservableBody;

import com.landatro.doctormrb.common.net.model.BaseModel;

class CancelObserver extends ObservableBody<BaseModel<Boolean>> {


    final NewsFragment fragment;

    CancelObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
