/*
 * Satisfies GroupAdapter.OnGroupClickListener for the layout; onItemClick never reads the stored
 * layout.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.view.View;

import com.landatro.doctormrb.ui.main.patient.outhospital.adapter.GroupAdapter;

class EmptyGroupItemClickListener implements GroupAdapter.OnGroupClickListener {
    final CommunoutHosLayout layout;

    EmptyGroupItemClickListener(CommunoutHosLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicking a group item does nothing.
    }
}
