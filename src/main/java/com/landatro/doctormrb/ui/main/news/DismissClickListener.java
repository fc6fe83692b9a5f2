/*
 * Click handler that first closes the fragment's popup window and then calls the fragment's
 * markAllAsRead.
 */
package com.landatro.doctormrb.ui.main.news;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final NewsFragment fragment;

    DismissClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed before the mark-as-read call, so it is gone even if that call
        // runs long.
        fragment.popupWindow.dismiss();
        fragment.markAllAsRead();
    }
}
