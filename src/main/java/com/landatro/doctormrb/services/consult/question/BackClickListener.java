/*
 * Forwards a debounced click on the back view to QuestionActivity.onViewClicked, which finishes
 * the screen. QuestionActivity_ViewBinding attaches this listener to ll_go_back and removes it on
 * unbind.
 */
package com.landatro.doctormrb.services.consult.question;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final QuestionActivity_ViewBinding binding;
    final QuestionActivity activity;

    BackClickListener(QuestionActivity_ViewBinding binding, QuestionActivity target) {
        super();
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked();
    }
}
