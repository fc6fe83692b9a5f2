/*
 * Click listener built on ButterKnife's DebouncingOnClickListener. It holds a view binding and the
 * conversation activity, and passes each click it handles to onViewClicked.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class CloseClickListener extends DebouncingOnClickListener {
   final BaseConversationActivity_ViewBinding binding;
   final BaseConversationActivity target;

   CloseClickListener(BaseConversationActivity_ViewBinding binding, BaseConversationActivity target) {
      this.binding = binding;
      this.target = target;
   }

   @Override
   public void doClick(View view) {
      this.target.onViewClicked(view);
   }
}
