package com.landatro.doctormrb.ui.main.news;

import c.p.b.a.b_2;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.services.consult.bean.OrderViewVo;

/**
 * Passed to adapt() in requestConsultBill; it only keeps a reference to the fragment.
 */
class ConsultOrderCallAdapter extends b_2<BaseModel<OrderViewVo>> {
    final NewsFragment fragment;

    ConsultOrderCallAdapter(NewsFragment newsFragment) {
        super();
        this.fragment = newsFragment;
    }
}
