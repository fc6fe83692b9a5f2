/*
 * Builds a TextView from R.layout.tv for each time-range label, with padding chosen by label
 * length.
 */
package com.landatro.doctormrb.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

/**
 * 时间范围
 *
 **/

class TimeTagAdapter extends TagAdapter<String> {
    final HomeActivity activity;
    final LayoutInflater inflater;

    TimeTagAdapter(HomeActivity homeActivity, String[] strings, LayoutInflater mInflater) {
        super(strings);
        this.activity = homeActivity;
        this.inflater = mInflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // mFlowLayoutTime supplies layout params only; with attachToRoot false, the caller adds
        // the returned view.
        TextView tv = (TextView) inflater.inflate(R.layout.tv, activity.mFlowLayoutTime, false);
        // Labels longer than two characters get 10 px side padding instead of 20, so a
        // three-character label gets 10 and a two-character one gets 20. Vertical padding stays 6.
        if(s.length()>2){
            tv.setPadding(10, 6, 10, 6);
        }else{
            tv.setPadding(20, 6, 20, 6);
        }

        tv.setText(s);
        return tv;
    }
}
