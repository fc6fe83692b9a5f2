/*
 * Passes debounced clicks from a bound view straight to ConversationActivity.onViewClicked; it is
 * one of three identical listeners, all sending to that single handler.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingViewClickListenerSecond extends DebouncingOnClickListener {
        final ConversationActivity_ViewBinding binding;
        final ConversationActivity target;

        BindingViewClickListenerSecond(ConversationActivity_ViewBinding conversationActivity_ViewBinding, ConversationActivity conversationActivity) {
            this.binding = conversationActivity_ViewBinding;
            this.target = conversationActivity;
        }

        /**
         * The binding reference is kept but the click is decided entirely by the view argument
         * handed to onViewClicked.
         */
        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }
