/*
 * Empties the phone field when its right-hand drawable is tapped, then removes all compound
 * drawables, so the clear icon stays gone until PhoneFocusConsumer sets it again on focus.
 */
package com.landatro.doctormrb.ui.login;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dorredor.baseframe.utils.DrawableClickHelper;

class PhoneClearCallback extends DrawableClickHelper.SimpleDrawableTouchCallback {

  final LoginActivity activity;

  PhoneClearCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRightDrawableClick(View v, Drawable drawable) {
    super.onRightDrawableClick(v, drawable);
    activity.editPhone.setText(null);
    activity.editPhone.setCompoundDrawables(null, null, null, null);
  }
}
