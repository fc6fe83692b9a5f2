/*
 * Serves as the OkGo call adapter in NewsFragment.requestConsultBill, turning the order-detail
 * call into an RxJava Observable of the BaseModel<OrderViewVo> body.
 */
package com.landatro.doctormrb.ui.main.news;

import com.lzy.okrx2.adapter.ObservableBody;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.services.consult.bean.OrderViewVo;

class ConsultOrderCallAdapter extends ObservableBody<BaseModel<OrderViewVo>> {
    final NewsFragment fragment;

    ConsultOrderCallAdapter(NewsFragment newsFragment) {
        super();
        this.fragment = newsFragment;
    }
}
