/*
 * Fixes the ObservableBody adapter to a BaseModel<PageInfoOfpatientNews> body for the patient
 * message list, keeping the home activity.
 */
package com.landatro.doctormrb.ui.main;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.main.news.bean.PageInfoOfpatientNews;
import com.lzy.okrx2.adapter.ObservableBody;

/**
 * 患者消息列表-订阅者
 *
 **/
class NewsPageSubscriber extends ObservableBody<BaseModel<PageInfoOfpatientNews>> {
    final HomeActivity activity;
    NewsPageSubscriber(HomeActivity activity) {
        super();
        this.activity = activity;
    }

}
