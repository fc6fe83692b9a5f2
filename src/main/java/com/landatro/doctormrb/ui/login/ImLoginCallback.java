/*
 * Receives the result of the IM login that LoginSubscriber starts after a successful login; both
 * the success and the error callback have empty bodies.
 */
package com.landatro.doctormrb.ui.login;

import com.tencent.imsdk.TIMCallBack;

class ImLoginCallback implements TIMCallBack {

  final LoginSubscriber subscriber;

  ImLoginCallback(LoginSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void onError(int i, String s) {
  }

  @Override
  public void onSuccess() {
  }
}
