/*
 * Routes a tap on an AppPubDto item. Type "1" opens AdvertisActivity with the item's target URL
 * and service name as extras, and every other type goes to the fragment's handleServiceClick.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Intent;

import com.landatro.doctormrb.base.BaseRecyclerAdapter;
import com.landatro.doctormrb.ui.main.home.activity.AdvertisActivity;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;

class AdClickCallback implements BaseRecyclerAdapter.OnItemClickListener<AppPubDto> {
    final HomeFragment fragment;

    AdClickCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, AppPubDto appPubDto, boolean isLongClick) {
        // equals is called on the type itself, so it must be non-null. Any value other than "1",
        // including an empty string, takes the else branch.
        if (appPubDto.getTargetPageType().equals("1")) {//地址跳转
            Intent intent = new Intent(fragment.homeActivity, AdvertisActivity.class);
            intent.putExtra("targeturl", appPubDto.getTargetUrl());
            intent.putExtra("targetName", appPubDto.getServiceName());
            fragment.startActivity(intent);
        } else {
            fragment.handleServiceClick(appPubDto);
        }
    }
}
