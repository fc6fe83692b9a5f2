/*
 * Updates the tip dialog's confirm button with the seconds left, counting down from 3 as the
 * emitted tick rises; for example, tick 1 shows 2s.
 */
package com.landatro.doctormrb.rongcloud.activity;

import io.reactivex.functions.Consumer;

class CountdownConsumer implements Consumer<Long> {
        final ConversationActivity activity;

        CountdownConsumer(ConversationActivity conversationActivity) {
            this.activity = conversationActivity;
        }

        @Override
        public void accept(Long aLong) throws Exception {
            this.activity.tipButton.setText("确定（" + (3 - aLong.longValue()) + "s）");
        }
    }
