/*
 * ObservableBody typed to a BaseModel of Boolean; it only stores the NewsFragment it is given and
 * overrides nothing.
 */
package com.landatro.doctormrb.ui.main.news;

import com.lzy.okrx2.adapter.ObservableBody;

import com.landatro.doctormrb.common.net.model.BaseModel;

class BatchObserver extends ObservableBody<BaseModel<Boolean>> {

    final NewsFragment fragment;

    BatchObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
