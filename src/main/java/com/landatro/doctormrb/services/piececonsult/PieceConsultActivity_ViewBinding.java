/*
 * Finds the activity's views in the given root, stores them in its @BindView fields, and wires the
 * back view's clicks to onViewClicked through BindingClickListener. unbind reverses this: it nulls
 * the fields, detaches the click listener and clears the target, so a second call throws.
 */
package com.landatro.doctormrb.services.piececonsult;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public class PieceConsultActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a repeated unbind is detected.
   */
  private PieceConsultActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View llBackView;

  public PieceConsultActivity_ViewBinding(final PieceConsultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type; the quoted string
    // names the field in that error message.
    target.llConstationPiececonsult = Utils.findRequiredViewAsType(source, R.id.ll_constation_piececonsult, "field 'llConstationPiececonsult'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.back, "field 'back'", ImageView.class);
    // The back view is looked up once, then both cast into the field and given the debouncing
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", RelativeLayout.class);
    llBackView = view;
    view.setOnClickListener(new BindingClickListener(this, target));
    target.viewPiece = Utils.findRequiredViewAsType(source, R.id.viewPiece, "field 'viewPiece'", ViewPager.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomNavigationBar.class);
  }

  @Override
  public void unbind() {
    PieceConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llConstationPiececonsult = null;
    target.back = null;
    target.llBack = null;
    target.viewPiece = null;
    target.bottomBar = null;

    // Removing the listener drops its reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
