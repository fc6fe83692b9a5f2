/*
 * On a consult-list response, opens NetReVisitActivity from the news fragment. It first stores
 * "servemodule_netrevisit" under the "servemodule" key through SpUtils. The Intent is kept in the
 * fragment's intent field and started from the fragment.
 */
package com.landatro.doctormrb.ui.main.news;

import android.content.Context;
import android.content.Intent;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.services.netrevisit.NetReVisitActivity;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.dorredor.baseframe.utils.SpUtils;

class NetRevisitSubscriber extends BaseObserver<BaseModel<ListFurthConsult>> {
    final NewsFragment fragment;

    NetRevisitSubscriber(NewsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseModel<ListFurthConsult> listFurthConsultBaseModel) {

        // Returns early when the fragment is detached or has no context, since building the Intent
        // and starting the activity both need one.
        if (!fragment.isAdded() || fragment.getContext() == null) {
            return;
        }
        SpUtils.getDefault().putString2("servemodule", "servemodule_netrevisit");
        fragment.intent = new Intent(fragment.getContext(), NetReVisitActivity.class);
        // orderEnd=1 is added only when data is present and its schedule status equals "1". With
        // null data or any other status, the activity starts without the extra.
        if (listFurthConsultBaseModel.getData() != null && "1".equals(listFurthConsultBaseModel.getData().getScheduleStatus())) {
            fragment.intent.putExtra("orderEnd", 1);
        }
        fragment.startActivity(fragment.intent);
    }
}
