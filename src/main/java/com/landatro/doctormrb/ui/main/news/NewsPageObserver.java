/*
 * JSON response converter typed to a BaseModel of PageInfoOfpatientNews; it keeps the given
 * NewsFragment and adds no behaviour of its own.
 */
package com.landatro.doctormrb.ui.main.news;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.main.news.bean.PageInfoOfpatientNews;

class NewsPageObserver extends JsonResponseConverter<BaseModel<PageInfoOfpatientNews>> {

    final NewsFragment fragment;

    NewsPageObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
