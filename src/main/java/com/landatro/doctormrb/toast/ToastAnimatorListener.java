/*
 * Animator callback tied to one HeaderToast; onAnimationEnd is the only override that adds
 * behavior, removing the banner once the slide-out finishes, and the rest just call the adapter's
 * defaults.
 */
package com.landatro.doctormrb.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ToastAnimatorListener extends AnimatorListenerAdapter {
    final HeaderToast toast;

    ToastAnimatorListener(HeaderToast headerToast) {
        this.toast = headerToast;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Removal waits for the end so the banner is seen leaving; onAnimationEnd also fires after
        // a cancel, and removeToast's parent check covers a view already gone.
        toast.removeToast();
    }

    @Override
    public void onAnimationPause(Animator animator) {
        super.onAnimationPause(animator);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
    }

    @Override
    public void onAnimationResume(Animator animator) {
        super.onAnimationResume(animator);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
