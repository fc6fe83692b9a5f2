package com.landatro.doctormrb.ui.main.news;

import core.net.rx.observer.PlainObserver;

import com.landatro.doctormrb.common.net.model.BaseModel;

/**
 * Keeps the fragment; no batch callbacks are overridden in this class.
 */
class BatchObserver extends PlainObserver<BaseModel<Boolean>> {

    final NewsFragment fragment;

    BatchObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
