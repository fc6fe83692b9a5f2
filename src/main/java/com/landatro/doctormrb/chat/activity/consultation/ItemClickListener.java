/*
 * Callback that receives the tapped row's view and its position.
 */
package com.landatro.doctormrb.chat.activity.consultation;

import android.view.View;

/**
 * Told which row of a list was tapped.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
