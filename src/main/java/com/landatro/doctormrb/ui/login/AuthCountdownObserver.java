/*
 * Drives the resend-code button through a countdown. The subscription is stored in
 * activity.countdownDisposable, and every tick keeps the button disabled. When the source
 * completes, it calls activity.onSendCodeFailed, the same hook used when sending a code fails.
 */
package com.landatro.doctormrb.ui.login;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.ResourceUtils;

import com.core.rx.observer.SimpleObserver;

import io.reactivex.disposables.Disposable;

class AuthCountdownObserver extends SimpleObserver<Long> {
    final LoginActivity activity;

    AuthCountdownObserver(LoginActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
      activity.countdownDisposable = d;
    }

    @Override
    public void onNext(Long value) {
      activity.btResetAuth.setEnabled(false);
      // The label formats 59 minus the tick count into the time string, so tick 0 shows 59, tick
      // 10 shows 49 and tick 59 shows 0.
      String smgCode =String.format(ResourceUtils.getString2(R.string.txt_register_re_obtain_auth_time),(59-value))+ResourceUtils.getString2(R.string.txt_register_re_obtain_auth);
      activity.btResetAuth.setText(smgCode);

    }

    @Override
    public void onComplete() {
      activity.onSendCodeFailed();
    }
  }
