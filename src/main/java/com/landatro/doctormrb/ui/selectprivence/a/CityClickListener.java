/*
 * Handles a tap on one city row: marks its position as selected in the shared CityAdapter, redraws
 * all rows so only that one is highlighted, then reports the position to the adapter's listener.
 */
package com.landatro.doctormrb.ui.selectprivence.a;

import android.view.View;

class CityClickListener implements View.OnClickListener {
    final int position;
    final CityAdapter adapter;

    CityClickListener(CityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.selectListener.onItemSelected(position);
    }
}
