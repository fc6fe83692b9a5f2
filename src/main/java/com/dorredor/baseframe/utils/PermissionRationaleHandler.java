/*
 * PermissionX calls this when a rationale should be shown before requesting. It opens the
 * request-reason dialog with a ServeModuleCallback built from the activity, the full requested
 * permission array, the shared PermissionUtils.extras map and the result callback.
 */
package com.dorredor.baseframe.utils;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.Arrays;
import java.util.List;

final class PermissionRationaleHandler implements ExplainReasonCallback {
    final FragmentActivity activity;
    final String[] permissions;
    final PermissionUtils.PermissionResultCallback callback;

    PermissionRationaleHandler(FragmentActivity fragmentActivity, String[] strArr, PermissionUtils.PermissionResultCallback permissionResultCallback) {
        this.activity = fragmentActivity;
        this.permissions = strArr;
        this.callback = permissionResultCallback;
    }

    @Override
    public void onExplainReason(ExplainScope context, List<String> list) {
        // The list PermissionX passes in is ignored; the dialog always gets every originally
        // requested permission.
        context.showRequestReasonDialog(new ServeModuleCallback(
                this.activity,
                Arrays.asList(this.permissions),
                PermissionUtils.extras,
                callback
        ));
    }
}
