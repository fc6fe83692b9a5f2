/*
 * Forwards debounced clicks to BaseConversationActivity.onViewClicked along with the clicked view,
 * so the activity branches on which view was hit. DebouncingOnClickListener drops rapid repeat
 * clicks before doClick runs.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConversationClickListener extends DebouncingOnClickListener {
    final   BaseConversationActivity_ViewBinding binding;
    final   BaseConversationActivity             activity;

    ConversationClickListener(BaseConversationActivity_ViewBinding binding, BaseConversationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
