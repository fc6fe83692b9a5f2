/*
 * Drives the resend button during the 60-tick countdown that ResetAuthConsumer starts. Each tick
 * disables the button and shows the seconds left, and completion hands the button back through
 * resetAuthButton.
 */
package com.landatro.doctormrb.ui.Register;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.ResourceUtils;

import io.reactivex.disposables.Disposable;
import com.core.rx.observer.SimpleObserver;

class CountdownSubscriber extends SimpleObserver<Long> {
    final ResetAuthConsumer consumer;

    CountdownSubscriber(ResetAuthConsumer resetAuthConsumer) {
        consumer = resetAuthConsumer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kept on the activity so resetAuthButton can stop the countdown early, for example after
        // a failed send.
        consumer.activity.disposable = disposable;
    }

    @Override
    public void onNext(Long aLong) {
        consumer.activity.btResetAuth.setEnabled(false);
        // Seconds left are 59 minus the tick: tick 0 shows 59 and tick 59 shows 0.
        String tipsAuth = String.format(ResourceUtils.getString2(R.string.txt_register_re_obtain_auth_time), (59 - aLong));
        tipsAuth = tipsAuth + ResourceUtils.getString2(R.string.txt_register_re_obtain_auth);
        consumer.activity.btResetAuth.setText(tipsAuth);
    }


    @Override
    public void onComplete() {
        consumer.activity.resetAuthButton();
    }
}
