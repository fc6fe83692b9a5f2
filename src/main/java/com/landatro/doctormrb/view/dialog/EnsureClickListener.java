/*
 * Reports the item at the builder's selectedIndex to the builder's selection listener when the
 * confirm button is tapped.
 */
package com.landatro.doctormrb.view.dialog;

import android.view.View;

class EnsureClickListener implements View.OnClickListener {
    final SpecialSlowDialog.Builder builder;

    EnsureClickListener(SpecialSlowDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.listener != null) {
            // selectedIndex starts at 0, so without a row tap the first item is passed.
            builder.listener.onSelected(builder.items.get(builder.selectedIndex));
        }
    }
}
