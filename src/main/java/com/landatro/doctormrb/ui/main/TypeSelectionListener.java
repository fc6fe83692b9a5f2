/*
 * Shows the type tags' current selection in the activity title, for example choose:[1] when only
 * the second tag is selected.
 */
package com.landatro.doctormrb.ui.main;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

/**
 * 类型
 *
 **/

class TypeSelectionListener implements TagFlowLayout.OnSelectListener {
    final HomeActivity activity;

    TypeSelectionListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        activity.setTitle("choose:" + selectPosSet.toString());
    }

}
