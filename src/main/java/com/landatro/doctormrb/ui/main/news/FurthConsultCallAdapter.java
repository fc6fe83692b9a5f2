package com.landatro.doctormrb.ui.main.news;

import c.p.b.a.b_2;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;

/**
 * Passed to adapt() in requestFurthConsult; it only keeps a reference to the fragment.
 */
class FurthConsultCallAdapter extends b_2<BaseModel<ListFurthConsult>> {
    final NewsFragment fragment;

    FurthConsultCallAdapter(NewsFragment newsFragment) {
        super();
        this.fragment = newsFragment;
    }
}
