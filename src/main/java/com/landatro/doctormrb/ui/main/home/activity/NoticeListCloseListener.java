/*
 * Click handler that closes NoticeListActivity by finishing it.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.view.View;

class NoticeListCloseListener implements View.OnClickListener {
  final NoticeListActivity activity;

  NoticeListCloseListener(NoticeListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
