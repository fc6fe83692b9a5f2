/*
 * Click listener for one GroupAdapter row that passes the position captured at bind time to the
 * adapter's OnItemClickListener.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.view.View;

class GroupClickListener implements View.OnClickListener {
    final GroupAdapter listAdapter;
      final int position ;

    GroupClickListener(GroupAdapter groupAdapter, int i) {
        listAdapter=groupAdapter;
        position =i;
    }

    @Override
    public void onClick(View v) {
        listAdapter.onItemClickListener.onItemClick(position);
    }
}
