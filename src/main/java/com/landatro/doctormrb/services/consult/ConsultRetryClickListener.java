/*
 * Click handler that opens ConsultActivity's page for adding a schedule.
 */
package com.landatro.doctormrb.services.consult;

import android.view.View;

class ConsultRetryClickListener implements View.OnClickListener {
  final ConsultActivity activity;

  ConsultRetryClickListener(ConsultActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.openAddSchedulePage();
  }
}
