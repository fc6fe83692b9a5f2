/*
 * Opens the group-edit React Native screen for a tapped group. It reads the group from
 * layout.allGroups, the adapter's backing list, and serializes it to JSON. It then stores the JSON
 * with the module name and watermark flag in SpUtils, and the intent carries no extras.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.content.Context;
import android.content.Intent;

import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.untils.AppHelper;
import com.dorredor.baseframe.utils.SpUtils;

class GroupItemClickListener implements GroupAdapter.OnItemClickListener {
    final CommAttractLayout layout;
    final Context context;

    GroupItemClickListener(CommAttractLayout commAttractLayout, Context context) {
        layout =commAttractLayout;
        this.context=context;
    }

    @Override
    public void onItemClick(int position) {
        String groupinfo = AppHelper.toJson2((Object) layout.allGroups.get(position));
        SpUtils.getDefault().putString2("moduleName", "Attention_GroupListEdit");
        SpUtils.getDefault().putString2("is_groupinfo", groupinfo);
        SpUtils.getDefault().putString2("is_water_mark","1");
        context.startActivity(new Intent(context, ReactNativeActivity.class));
    }
}
