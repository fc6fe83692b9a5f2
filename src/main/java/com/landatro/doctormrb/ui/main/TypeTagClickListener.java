/*
 * Records the tapped type tag's label in the activity's selectedType and returns true.
 */
package com.landatro.doctormrb.ui.main;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 类型
 *
 **/

class TypeTagClickListener implements TagFlowLayout.OnTagClickListener {
    final HomeActivity activity;

    TypeTagClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {

        // position indexes typeOptions, so the tag labels must be in that array's order.
        activity.selectedType = activity.typeOptions[position];

        return true;
    }
}
