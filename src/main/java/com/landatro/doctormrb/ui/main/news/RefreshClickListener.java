/*
 * Click handler that closes the fragment's popup window and then turns on its edit mode through
 * setEditMode(true).
 */
package com.landatro.doctormrb.ui.main.news;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final NewsFragment fragment;

    RefreshClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.popupWindow.dismiss();
        fragment.setEditMode(true);
    }
}
