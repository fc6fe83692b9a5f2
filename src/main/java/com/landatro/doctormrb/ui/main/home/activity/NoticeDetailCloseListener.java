/*
 * Click handler that closes NoticeDetailHtmlActivity by calling finish on it.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.view.View;

class NoticeDetailCloseListener implements View.OnClickListener {
  final NoticeDetailHtmlActivity activity;

  NoticeDetailCloseListener(NoticeDetailHtmlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
