/*
 * Turns a location reply into a hospital reload on the activity. A fix stores the city and
 * province with their 市 and 省 suffixes stripped, resets to page 1 and asks the presenter for a
 * fresh list filtered by that region. No location reloads page 1 with empty province and city.
 */
package com.landatro.doctormrb.ui.selecthospital;

import com.dorredor.baseframe.utils.StringUtils;

import app.location.LocationCallback;

class HospitalLocationListener implements LocationCallback {
  final SelectHospitalAvtivity activity;

  HospitalLocationListener(SelectHospitalAvtivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLocation(String country, String province, String city) {
    if (!StringUtils.isEmpty(city)) {
      // Only a non-empty city overwrites the stored one, so a blank city keeps whatever city the
      // activity already held.
      this.activity.city = city.replace("市", "");
    }
    if (!StringUtils.isEmpty(province)) {
      province = province.replace("市", "").replace("省", "");
      activity.runOnUiThread(new AddressRefreshTask(this));
      this.activity.pageNum = 1;
      activity.presenter.loadHospitals("0",
              this.activity.buildPageParams(this.activity.pageNum, province, this.activity.city));
    } else {
      this.activity.pageNum = 1;
      this.activity.presenter.loadHospitals("0",
              this.activity.buildPageParams(this.activity.pageNum, province, this.activity.city));
    }
    // The stripped province is stored only after the request has been built from the local value,
    // so both hold the same text.
    this.activity.province = province;
  }

  @Override
  public void onNoLocation() {
    this.activity.pageNum = 1;
    this.activity.presenter.loadHospitals("0",
            this.activity.buildPageParams(this.activity.pageNum, "", ""));
  }
}
