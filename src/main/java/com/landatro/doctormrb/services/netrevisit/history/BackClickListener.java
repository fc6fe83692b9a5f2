/*
 * Click listener that closes the history screen by finishing the activity passed in at
 * construction.
 */
package com.landatro.doctormrb.services.netrevisit.history;

import android.view.View;

class BackClickListener implements View.OnClickListener {

   final HistoryListActivity activity;

   BackClickListener(HistoryListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}
