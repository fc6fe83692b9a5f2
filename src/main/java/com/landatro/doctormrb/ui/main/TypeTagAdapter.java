/*
 * Builds a TextView from R.layout.tv for each type label, all with the same 20 by 6 px padding.
 */
package com.landatro.doctormrb.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

/**
 * 类型
 *
 **/

class TypeTagAdapter extends TagAdapter<String> {
    final HomeActivity activity;
    final LayoutInflater inflater;

    TypeTagAdapter(HomeActivity homeActivity, String[] strings, LayoutInflater mInflater) {
        super(strings);
        this.activity = homeActivity;
        this.inflater = mInflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // mFlowLayout supplies layout params only; with attachToRoot false, the caller adds the
        // returned view.
        TextView tv = (TextView) inflater.inflate(R.layout.tv, activity.mFlowLayout, false);
        tv.setPadding(20, 6, 20, 6);
        tv.setText(s);
        return tv;
    }
}
