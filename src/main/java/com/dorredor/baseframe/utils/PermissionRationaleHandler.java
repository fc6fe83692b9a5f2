package com.dorredor.baseframe.utils;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

final class PermissionRationaleHandler implements c.r.a.a.a_2<List<String>> {
    final FragmentActivity activity;
    final String[] permissions;
    final PermissionUtils.PermissionResultCallback callback;

    PermissionRationaleHandler(FragmentActivity fragmentActivity, String[] strArr, PermissionUtils.PermissionResultCallback permissionResultCallback) {
        this.activity = fragmentActivity;
        this.permissions = strArr;
        this.callback = permissionResultCallback;
    }

    @Override
    public void a(c.r.a.c.c_2 context, List<String> list) {
        context.a(new ServeModuleCallback(
                this.activity,
                Arrays.asList(this.permissions),
                PermissionUtils.extras,
                callback
        ));
    }
}
