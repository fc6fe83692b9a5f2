/*
 * Opens NoticeDetailHtmlActivity for a tapped notice, passing the NoticeBean serialized to JSON
 * under the "data" extra. It reaches the list activity through the NoticeListCallback that
 * installed it.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.content.Intent;
import android.view.View;

import com.landatro.doctormrb.ui.main.bean.NoticeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorredor.baseframe.utils.json.JsonUtils;

class NoticeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final NoticeListCallback listener;

  NoticeItemClickListener(NoticeListCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The cast holds because NoticeListCallback installs this listener on an adapter of NoticeBean
    // items.
    NoticeBean data = (NoticeBean) adapter.getItem(position);
    Intent intent = new Intent(listener.activity, NoticeDetailHtmlActivity.class);
    intent.putExtra("data", JsonUtils.toJson(data));
    listener.activity.startActivity(intent);
  }
}
