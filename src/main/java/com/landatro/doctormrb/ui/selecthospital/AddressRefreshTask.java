/*
 * Runnable for the UI thread that shows the activity's current city in the address label.
 */
package com.landatro.doctormrb.ui.selecthospital;

class AddressRefreshTask implements Runnable {
  final HospitalLocationListener listener;

  AddressRefreshTask(HospitalLocationListener l) {
    listener = l;
  }

  @Override
  public void run() {
    listener.activity.tvAdress.setText(listener.activity.city);
  }
}
