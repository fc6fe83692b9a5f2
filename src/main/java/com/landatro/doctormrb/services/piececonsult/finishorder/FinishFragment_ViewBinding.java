/*
 * Fills FinishFragment's three view fields from a root view and throws if a view is missing or has
 * the wrong type. unbind nulls those fields again. The target is cleared on the first unbind, so a
 * second call throws IllegalStateException.
 */
package com.landatro.doctormrb.services.piececonsult.finishorder;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FinishFragment_ViewBinding implements Unbinder {
  private FinishFragment target;

  public FinishFragment_ViewBinding(FinishFragment target, View source) {
    this.target = target;

    target.recyclerFinish = Utils.findRequiredViewAsType(source, R.id.recycler_finish, "field 'recyclerFinish'", XRecyclerView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerFinish = null;
    target.ivNodata = null;
    target.noDataView = null;
  }
}
