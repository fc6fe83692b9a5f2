/*
 * Serves as the OkGo call adapter in NewsFragment.requestFurthConsult, turning the follow-up
 * consultation detail call into an RxJava Observable of the BaseModel<ListFurthConsult> body.
 */
package com.landatro.doctormrb.ui.main.news;

import com.lzy.okrx2.adapter.ObservableBody;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;

class FurthConsultCallAdapter extends ObservableBody<BaseModel<ListFurthConsult>> {
    final NewsFragment fragment;

    FurthConsultCallAdapter(NewsFragment newsFragment) {
        super();
        this.fragment = newsFragment;
    }
}
