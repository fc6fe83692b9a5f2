/*
 * Maps text to true when TextUtils.isEmpty says it is neither null nor empty; text made only of
 * spaces still counts as non-empty.
 */
package com.landatro.doctormrb.ui.login;

import android.text.TextUtils;

import io.reactivex.functions.Function;

class NonEmptyPredicate implements Function<CharSequence, Boolean> {

  final LoginActivity activity;

  NonEmptyPredicate(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public Boolean apply(CharSequence charSequence) throws Exception {
    return !TextUtils.isEmpty(charSequence);
  }
}
