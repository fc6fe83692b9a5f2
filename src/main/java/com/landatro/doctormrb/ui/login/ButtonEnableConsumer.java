/*
 * Starts a login each time the incoming boolean is true, building the request map with
 * activity.buildLoginParams and passing it to the activity's presenter cast to LoginPresenter;
 * false does nothing.
 */
package com.landatro.doctormrb.ui.login;

import io.reactivex.functions.Consumer;

class ButtonEnableConsumer implements Consumer<Boolean> {

  final LoginActivity activity;

  ButtonEnableConsumer(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Boolean aBoolean) throws Exception {
    if (aBoolean) {
      ((LoginPresenter)activity.presenter).login(activity.buildLoginParams());
    }
  }
}
