/*
 * Click handler that asks the sample activity's presenter to fetch data. The presenter must exist
 * before any click.
 */
package com.landatro.mvplib.mvp_sample;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final MvpSampleActivity activity;

    ButtonClickListener(MvpSampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.fetchData();
    }

}
