/*
 * Binds JsonResponseConverter to BaseModel<PageInfoOfpatientNews>, the patient message page, so
 * the concrete type argument is readable through reflection at runtime.
 */
package com.landatro.doctormrb.ui.main;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.news.bean.PageInfoOfpatientNews;

/**
 * 患者消息列表-观察者
 *
 **/
class NewsPageObserver extends JsonResponseConverter<BaseModel<PageInfoOfpatientNews>> {
    final HomeActivity activity;
    NewsPageObserver(HomeActivity activity) {
        super();
        this.activity = activity;
    }
}
