/*
 * Handles a tap on one province row. When the adapter has a listener, it stores this row's
 * position as selected, redraws every row and then notifies the listener; without a listener the
 * tap changes nothing, not even the highlight.
 */
package com.landatro.doctormrb.ui.selectprivence.a;

import android.view.View;

class ProvinceClickListener implements View.OnClickListener {
    final int position;
    final ProvinceAdapter adapter;

    ProvinceClickListener(ProvinceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectListener != null) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            adapter.selectListener.onItemSelected(position);
        }
    }
}
