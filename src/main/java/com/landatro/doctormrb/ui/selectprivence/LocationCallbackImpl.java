/*
 * Takes location results for SelectPrivenceActivity: a result shows the located city and hides the
 * re-locate prompt, while no location leaves the failure text as it was.
 */
package com.landatro.doctormrb.ui.selectprivence;

import android.view.View;

import app.location.LocationCallback;

class LocationCallbackImpl implements LocationCallback {
    final SelectPrivenceActivity activity;

    LocationCallbackImpl(SelectPrivenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocation(String country, String province, String city) {
        // Removes 市 from the name, so 杭州市 shows as 杭州.
        activity.tvCurPrivence.setText(city.replace("市", ""));
        activity.tvReLocat.setVisibility(View.GONE);
    }

    @Override
    public void onNoLocation() {
    }
}
