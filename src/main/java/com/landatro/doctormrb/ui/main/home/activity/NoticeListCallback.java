/*
 * Renders the notice list response into NoticeListActivity. It parses the JSON array into
 * NoticeBean items, fills a NoticeAdapter, sets up the RecyclerView with a layout manager and
 * divider, then routes item taps to NoticeItemClickListener.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.common.request.http.HttpCallBack;
import com.landatro.doctormrb.ui.main.bean.NoticeBean;
import com.landatro.doctormrb.ui.main.home.adapter.NoticeAdapter;
import com.landatro.doctormrb.view.RecyclerDividers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorredor.baseframe.utils.DensityUtils;
import com.dorredor.baseframe.utils.ResourceUtils;

import java.util.List;

class NoticeListCallback extends HttpCallBack<String> {
  final NoticeListActivity activity;

  NoticeListCallback(NoticeListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String data) {
    try {
      // A body that is not a JSON array of notices throws here. The catch below drops the
      // exception, so the list stays empty.
      List<NoticeBean> list = JSON.parseArray(data, NoticeBean.class);
      BaseQuickAdapter<NoticeBean, BaseViewHolder> adapter = new NoticeAdapter(activity, R.layout.item_home_notice);
      adapter.setNewData(list);
      LinearLayoutManager manager = new LinearLayoutManager(activity);
      activity.recyclerView.setLayoutManager(manager);
      // Separates rows with a 1dp divider in the bg_home color, converted to pixels for the device
      // density.
      activity.recyclerView.addItemDecoration(
          RecyclerDividers.createDivider(
              activity, ResourceUtils.getColor2(R.color.bg_home), DensityUtils.dp2px(1.0f)));
      activity.recyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener(new NoticeItemClickListener(this));
    } catch (Exception e) {
    }
  }
}
