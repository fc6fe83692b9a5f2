/*
 * Closes the fragment's logout dialog when the dialog's cancel-style button is tapped.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MineFragment fragment;

    DismissDialogListener(MineFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.logoutDialog.dismiss();
    }
}
