/*
 * ObservableBody typed to a BaseModel wrapping PageInfoOfpatientNews; it only stores the
 * NewsFragment it is given and overrides nothing.
 */
package com.landatro.doctormrb.ui.main.news;

import com.lzy.okrx2.adapter.ObservableBody;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.main.news.bean.PageInfoOfpatientNews;

class NewsPageLoadObserver extends ObservableBody<BaseModel<PageInfoOfpatientNews>> {

    final NewsFragment fragment;

    NewsPageLoadObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
