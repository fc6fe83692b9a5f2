/*
 * Debounced click listener for the back view on RecordEmrActivity. Each accepted click calls
 * onViewClicked, which finishes the activity. RecordEmrActivity_ViewBinding installs this listener
 * and removes it on unbind.
 */
package com.landatro.doctormrb.services.consult.recordemr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordEmrBackClickListener extends DebouncingOnClickListener {
    final RecordEmrActivity_ViewBinding binding;

    final RecordEmrActivity activity;

    RecordEmrBackClickListener(RecordEmrActivity_ViewBinding binding, RecordEmrActivity target) {
        super();
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked();
    }
}
