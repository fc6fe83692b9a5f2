/*
 * Serves as a FrameLayout base that can hold a PatientPresenter for subclasses. The constructors
 * chain down to the three-argument form with null attrs and a default style of 0. The presenter is
 * only a public field set by setPresenterPatient, so it stays null until that is called.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BaseBusinessLayout extends FrameLayout {
    public PatientPresenter presenterPatient;


    public BaseBusinessLayout(Context context) {
        this(context, null);
    }

    public BaseBusinessLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBusinessLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // All three constructors end here, so any setup a subclass needs on every creation path
        // belongs after this call.
        super(context, attrs, defStyleAttr);
    }

    public void setPresenterPatient(PatientPresenter presenterPatient) {
        this.presenterPatient = presenterPatient;
    }



    /**
     * 视图是否可见
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // This only delegates to FrameLayout. No presenter call is tied to visibility here.
        super.onVisibilityChanged(changedView, visibility);
    }
}
