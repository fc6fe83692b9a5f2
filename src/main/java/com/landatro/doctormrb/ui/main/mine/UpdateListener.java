/*
 * Starts the permission-checked download when the user confirms the update offer. It passes false
 * to the fragment for the third argument.
 */
package com.landatro.doctormrb.ui.main.mine;

import com.landatro.mociredoctor.AppUpdateManager.AppVersion;
import com.landatro.mociredoctor.AppUpdateManager.UpdateCallback;

class UpdateListener implements UpdateCallback {
    final MineFragment fragment;

    UpdateListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateConfirmed(AppVersion version) {
        fragment.downloadWithPermission(fragment.getActivity(), version, false);
    }
}
