/*
 * Routes a debounced click on one bound view into the activity's common onViewClicked method,
 * which branches on the view it is given.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingViewClickListenerThird extends DebouncingOnClickListener {
        final ConversationActivity_ViewBinding binding;
        final ConversationActivity target;

        BindingViewClickListenerThird(ConversationActivity_ViewBinding conversationActivity_ViewBinding, ConversationActivity conversationActivity) {
            this.binding = conversationActivity_ViewBinding;
            this.target = conversationActivity;
        }

        /**
         * Reached only after the butterknife debounce lets the click through.
         */
        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }
