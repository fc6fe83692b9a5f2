/*
 * Drives the resend-code button while the countdown from SendAuthCodeConsumer runs, and hands its
 * subscription to the activity so resetAuthButton can stop it early.
 */
package com.landatro.doctormrb.ui.hospital;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.ResourceUtils;

import io.reactivex.disposables.Disposable;
import com.core.rx.observer.SimpleObserver;

class CountdownSubscriber extends SimpleObserver<Long> {

    final SendAuthCodeConsumer parent;

    CountdownSubscriber(SendAuthCodeConsumer parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Long aLong) {
        parent.activity.btResetAuth.setEnabled(false);
        // Ticks arrive as 0 to 59, so the shown count runs from 59 down to 0; tick 5 shows 54.
        String text = String.format(ResourceUtils.getString2(R.string.txt_register_re_obtain_auth_time), 59 - aLong)
                + ResourceUtils.getString2(R.string.txt_register_re_obtain_auth);
        parent.activity.btResetAuth.setText(text);
    }

    @Override
    public void onComplete() {
        // Runs right after the sixtieth tick and puts the button back in its enabled state.
        parent.activity.resetAuthButton();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored so that an early resetAuthButton call can cancel the remaining ticks.
        parent.activity.countdownDisposable = d;
    }
}
