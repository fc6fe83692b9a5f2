/*
 * Serves as the OkGo converter in NewsFragment.requestFurthConsult, turning the follow-up
 * consultation detail response into a BaseModel<ListFurthConsult> for the adapted Observable.
 */
package com.landatro.doctormrb.ui.main.news;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;

class FurthConsultConverter extends JsonResponseConverter<BaseModel<ListFurthConsult>> {
    final NewsFragment fragment;

    FurthConsultConverter(NewsFragment newsFragment) {
        super();
        this.fragment = newsFragment;
    }
}
