/*
 * Acts on the result of a permission request. When isOk is true, it puts the AppPubDto under
 * AppPubDto.TAG and requestCode 10000 into a Bundle and hands both to ActivityHelper.onCreate with
 * the fragment's activity. When isOk is false nothing happens, and the allowed and denied lists
 * are never read.
 */
package com.landatro.doctormrb.ui.main.home;

import android.os.Bundle;

import com.landatro.doctormrb.common.lifecycle.ActivityHelper;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.dorredor.baseframe.utils.PermissionUtils;

import java.util.List;

class PermissionResultCallback implements PermissionUtils.PermissionResultCallback {

    private final HomeFragment fragment;
    private final AppPubDto dto;

    PermissionResultCallback(HomeFragment fragment, AppPubDto dto) {
        this.fragment = fragment;
        this.dto = dto;
    }

    @Override
    public void onPermissionResult(boolean isOk, List<String> allowed, List<String> denied) {
        if (isOk) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(AppPubDto.TAG, dto);
            bundle.putInt("requestCode", 10000);
            ActivityHelper.getInstance().onCreate(fragment.getActivity(), bundle);
        }
    }
}
