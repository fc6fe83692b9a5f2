/*
 * Forwards a debounced click on a bound view to the activity's shared onViewClicked handler, which
 * gets the clicked view and so tells the controls apart.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingViewClickListener extends DebouncingOnClickListener {
        final ConversationActivity_ViewBinding binding;
        final ConversationActivity target;

        BindingViewClickListener(ConversationActivity_ViewBinding conversationActivity_ViewBinding, ConversationActivity conversationActivity) {
            this.binding = conversationActivity_ViewBinding;
            this.target = conversationActivity;
        }

        /**
         * The debouncing base calls doClick only for clicks it lets through, so quick repeat taps
         * do not reach the activity.
         */
        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }
