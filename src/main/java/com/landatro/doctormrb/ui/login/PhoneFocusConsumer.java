/*
 * Reacts to focus changes of an input. Gaining focus hides an error shown on the given layout.
 * When showClear is set, the phone field shows a clear icon on its right while focused and no icon
 * otherwise.
 */
package com.landatro.doctormrb.ui.login;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.JXZLDoctor.hessian.R;
import com.google.android.material.textfield.TextInputLayout;
import com.dorredor.baseframe.utils.ResourceUtils;

import io.reactivex.functions.Consumer;

class PhoneFocusConsumer implements Consumer<Boolean> {

  final LoginActivity activity;
  final TextInputLayout layout;
  /**
   * The icon is applied to activity.editPhone whatever layout is passed in.
   */
  final boolean showClear;

  PhoneFocusConsumer(LoginActivity activity, TextInputLayout layout, boolean showClear) {
    this.activity = activity;
    this.layout = layout;
    this.showClear = showClear;
  }

  @Override
  public void accept(Boolean hasFocus) throws Exception {
    if (hasFocus && !TextUtils.isEmpty(layout.getError())) {
      layout.setErrorEnabled(false);
    }
    if (showClear) {
      if (hasFocus) {
        Drawable clearDrawable = ResourceUtils.getDrawable2(R.drawable.ic_login_phone_clear);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first;
        // without them the icon would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getMinimumWidth(), clearDrawable.getMinimumHeight());
        activity.editPhone.setCompoundDrawables(null, null, clearDrawable, null);
      } else {
        activity.editPhone.setCompoundDrawables(null, null, null, null);
      }
    }
  }
}
