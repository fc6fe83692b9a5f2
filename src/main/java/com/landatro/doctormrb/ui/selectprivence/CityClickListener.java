/*
 * Handles a tap on a city row: it stores the city name on SelectPrivenceActivity, posts the
 * province and city on the default EventBus under SELECT_CITY, and closes the screen.
 */
package com.landatro.doctormrb.ui.selectprivence;

import com.landatro.doctormrb.ui.selectprivence.b.OnAreaSelectListener;

import app.model.KeyValue;

import org.greenrobot.eventbus.EventBus;

class CityClickListener implements OnAreaSelectListener {
    final SelectPrivenceActivity activity;

    CityClickListener(SelectPrivenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.selectedCityName = activity.cities.get(position).getAreaNameCn();
        // The province name comes from an earlier ProvinceClickListener tap. Without one it is
        // still the empty string the activity starts with.
        EventBus.getDefault().post(new KeyValue("SELECT_CITY", activity.selectedProvinceName, activity.selectedCityName));
        activity.finish();
    }
}
