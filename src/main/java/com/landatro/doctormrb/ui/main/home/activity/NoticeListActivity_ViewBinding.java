package com.landatro.doctormrb.ui.main.home.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.callkit.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  /**
   * Looks up NoticeListActivity's back button, header text, toolbar and list in the given root and
   * stores them in the activity's fields. A missing id or a wrong view class throws
   * IllegalStateException naming the field.
   */
  public NoticeListActivity_ViewBinding(NoticeListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.tvScheduleTime = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.tv_scheduleTime, "field 'tvScheduleTime'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields turns a second unbind into an IllegalStateException rather
    // than a silent repeat.
    this.target = null;

    target.back = null;
    target.tvScheduleTime = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
