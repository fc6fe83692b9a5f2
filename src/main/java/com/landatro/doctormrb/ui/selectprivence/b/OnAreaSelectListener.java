/*
 * Callback that both area adapters invoke with the adapter position of a tapped row, after its
 * highlight is updated.
 */
package com.landatro.doctormrb.ui.selectprivence.b;

public interface OnAreaSelectListener {
    void onItemSelected(int position);
}
