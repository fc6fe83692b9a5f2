/*
 * Handles the order-detail response after a consult or pharmacy message is tapped. It first
 * records in preferences whether the order is scheduled and which service module applies. It then
 * opens ConsultActivity when a token is stored. Without a token, it either refreshes the home
 * screen or shows the permission dialog, depending on the cached user's binding status.
 */
package com.landatro.doctormrb.ui.main.news;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.services.consult.ConsultActivity;
import com.landatro.doctormrb.services.consult.bean.OrderViewVo;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.dorredor.baseframe.utils.SpUtils;

class ConsultOrderSubscriber extends BaseObserver<BaseModel<OrderViewVo>> {
    final int consultType;
    final NewsFragment fragment;

    ConsultOrderSubscriber(NewsFragment newsFragment, Context context, int i) {
        super(context);
        this.fragment = newsFragment;
        this.consultType = i;
    }

    @Override
    public void onNext(BaseModel<OrderViewVo> baseModel) {
        Intent intent = new Intent(this.fragment.getActivity(), ConsultActivity.class);
        // "news_consult_order_type" becomes "0" only when data exists and its schedule status is
        // "0"; null data or any other status stores "1".
        if (baseModel.getData() == null || !"0".equals(baseModel.getData().getScheduleStatus())) {
            SpUtils.getDefault().putString2("news_consult_order_type", "1");
        } else {
            SpUtils.getDefault().putString2("news_consult_order_type", "0");
        }
        // A consultType of 0 selects the consult module, and any other value selects the pharmacy
        // module.
        if (this.consultType == 0) {
            SpUtils.getDefault().putString2("servemodule", "servemodule_consult");
        } else {
            SpUtils.getDefault().putString2("servemodule", "servemodule_pharconsult");
        }
        // Both preferences are already written when this branch runs, so they persist even when
        // ConsultActivity is not opened; the middle branch needs the host activity to be a
        // HomeActivity.
        if (!TextUtils.isEmpty(SpUtils.getDefault().getString("is_token"))) {
            this.fragment.startActivity(intent);
        } else if (CacheManager.getInstance().getUser().getBindHisStatus().equals("1")) {
            ((HomeActivity) this.fragment.getActivity()).refreshHomeFragment();
        } else {
            fragment.showNoPermissionDialog();
        }
    }
}
