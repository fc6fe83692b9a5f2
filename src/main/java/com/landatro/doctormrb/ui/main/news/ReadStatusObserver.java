/*
 * ObservableBody typed to a BaseModel of Boolean; it stores the given NewsFragment and has no
 * other behaviour.
 */
package com.landatro.doctormrb.ui.main.news;

import com.lzy.okrx2.adapter.ObservableBody;

import com.landatro.doctormrb.common.net.model.BaseModel;

class ReadStatusObserver extends ObservableBody<BaseModel<Boolean>> {

    final NewsFragment fragment;

    ReadStatusObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
