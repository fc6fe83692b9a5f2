package com.landatro.doctormrb.ui.main.news;

import core.net.rx.observer.PlainObserver;

import com.landatro.doctormrb.common.net.model.BaseModel;

/**
 * Holds the fragment only and handles no read-status events itself.
 */
class ReadStatusObserver extends PlainObserver<BaseModel<Boolean>> {

    final NewsFragment fragment;

    ReadStatusObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
