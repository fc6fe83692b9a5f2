/*
 * Opens AdvertisActivity for a tapped banner, passing the matching AppAdDto's target URL and name
 * as extras.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Intent;
import android.view.View;

import com.landatro.doctormrb.ui.main.home.activity.AdvertisActivity;
import com.landatro.doctormrb.ui.main.home.bean.AppAdDto;
import com.landatro.doctormrb.ui.main.utils.BannerAdapter;

import java.util.List;

class BannerClickListener implements BannerAdapter.OnItemClickListener {
    final HomeFragment fragment;
    final List list;

    BannerClickListener(HomeFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Maps the adapter position onto the list by modulo, so position 7 with 3 ads gives index
        // 1. An empty list would divide by zero, so the list must hold at least one AppAdDto.
        int index = position % list.size();
        Intent intent = new Intent(fragment.homeActivity, AdvertisActivity.class);
        intent.putExtra("targeturl", ((AppAdDto) list.get(index)).getTargetUrl());
        intent.putExtra("targetName", ((AppAdDto) list.get(index)).getName());
        fragment.startActivity(intent);
    }
}
