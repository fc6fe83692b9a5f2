package com.landatro.doctormrb.ui.main.news;

import core.net.rx.observer.PlainObserver;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.main.news.bean.PageInfoOfpatientNews;

/**
 * Observer for a message page that only stores the fragment; no callbacks are overridden.
 */
class NewsPageLoadObserver extends PlainObserver<BaseModel<PageInfoOfpatientNews>> {

    final NewsFragment fragment;

    NewsPageLoadObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
