/*
 * Makes the tapped row the only selected item in the builder's list, records its position for
 * EnsureClickListener, and redraws the list through the adapter.
 */
package com.landatro.doctormrb.view.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.landatro.doctormrb.services.netrevisit.bean.SpecialSlowVo;

class SpecialSlowItemClickListener implements AdapterView.OnItemClickListener {
    final SpecialSlowDialog.Builder builder;
    final SpecialSlowDialog.SpecialSlowAdapter adapter;

    SpecialSlowItemClickListener(SpecialSlowDialog.Builder builder, SpecialSlowDialog.SpecialSlowAdapter adapter) {
        this.builder = builder;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Clearing every flag first leaves exactly one item selected after the tap.
        for (SpecialSlowVo item : builder.items) {
            if (item.isSelected()) {
                item.setSelected(false);
            }
        }
        builder.selectedIndex = position;
        builder.items.get(position).setSelected(true);
        // Passing the same list back triggers notifyDataSetChanged, so rows redraw with the new
        // colours.
        adapter.setItems(builder.items);
    }
}
