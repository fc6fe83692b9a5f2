package com.landatro.doctormrb.ui.main.news;

import core.net.rx.observer.PlainObserver;

import com.landatro.doctormrb.common.net.model.BaseModel;

/**
 * Stores the fragment; no observer callbacks are overridden here.
 */
class CancelObserver extends PlainObserver<BaseModel<Boolean>> {


    final NewsFragment fragment;

    CancelObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
