/*
 * Overlays a text watermark naming the logged-in user on an activity's content view, and removes
 * it again. addWatermark builds the label from the cached user, inflates the watermark layout,
 * writes the label into its twelve text views and adds the layout to the content frame. The parent
 * and view are kept in static fields so that removeWatermark can detach them later. Each add
 * replaces those references, so removal only reaches the most recently added watermark.
 */
package com.landatro.doctormrb.untils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.ui.login.bean.LoginDto;

/**
 * 水印工具
 */
public class WatermarkHelper {
    private static ViewGroup mWaterMarkParentView;
    private static View mWaterMarkView;

    /**
     * 移除水印
     */
    public static boolean removeWatermark(Activity activity) {
        // Returns false when nothing has been added yet. The references are not cleared after
        // removal.
        if (mWaterMarkParentView != null && mWaterMarkView != null) {
            mWaterMarkParentView.removeView(mWaterMarkView);
            return true;
        }
        return false;
    }

    /**
     * 加水印
     */
    public static boolean addWatermark(Activity activity) {
        LoginDto loginDto = CacheManager.getInstance().getUser();
        String userName;
        // User type 1 with bindEmrStatus or bindHisStatus equal to 1 gets the real name plus
        // mobile characters 7 to 10. User type 2 gets the real name, and anything else gets the
        // masked mobile. With mobile 12345678901 and real name X, the result is X8901 or
        // 123****8901. The mobile must have at least 11 characters wherever substring is used.
        if (loginDto.getUserType().equals("1") && loginDto.getBindEmrStatus().equals("1")) {
            String s1 = loginDto.getMobile().substring(7,11);
            userName = loginDto.getRealName() + s1;
        }else if(loginDto.getUserType().equals("2")){
            userName = loginDto.getRealName();
        }else if(loginDto.getUserType().equals("1") && loginDto.getBindHisStatus().equals("1")){
            String s1 = loginDto.getMobile().substring(7,11);
            userName = loginDto.getRealName() + s1;
        }else if(loginDto.getUserType().equals("2")){
            userName = loginDto.getRealName();
        }else
            {
            userName = loginDto.getMobile();
            if (!TextUtils.isEmpty(userName)) {
                userName = userName.substring(0, 3) + "****" + userName.substring(7, 11);
            }
        }
        // The android.R.id.content frame holds the activity's layout, so the watermark is added as
        // its last child and draws over that layout.
        mWaterMarkParentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        mWaterMarkView = LayoutInflater.from(activity).inflate(R.layout.layout_watermark, null);
        TextView tvWaterMark = (TextView) mWaterMarkView.findViewById(R.id.tv_water);
        TextView tvWaterMarkw = (TextView) mWaterMarkView.findViewById(R.id.tv_waterw);
        TextView tvWaterMarke = (TextView) mWaterMarkView.findViewById(R.id.tv_watere);
        TextView tvWaterMarkz = (TextView) mWaterMarkView.findViewById(R.id.tv_waterz);
        TextView tvWaterMarkx = (TextView) mWaterMarkView.findViewById(R.id.tv_waterx);
        TextView tvWaterMarkc = (TextView) mWaterMarkView.findViewById(R.id.tv_waterc);
        TextView tvWaterMarkb = (TextView) mWaterMarkView.findViewById(R.id.tv_waterb);
        TextView tvWaterMarkv = (TextView) mWaterMarkView.findViewById(R.id.tv_waterv);
        TextView tvWaterMarkm = (TextView) mWaterMarkView.findViewById(R.id.tv_waterm);
        TextView tvWaterMarks = (TextView) mWaterMarkView.findViewById(R.id.tv_waters);
        TextView tvWaterMarkd = (TextView) mWaterMarkView.findViewById(R.id.tv_waterd);
        TextView tvWaterMarkf = (TextView) mWaterMarkView.findViewById(R.id.tv_waterf);

        tvWaterMark.setText(userName);
        tvWaterMarkw.setText(userName);
        tvWaterMarke.setText(userName);
        tvWaterMarkz.setText(userName);
        tvWaterMarkx.setText(userName);
        tvWaterMarkc.setText(userName);
        tvWaterMarkb.setText(userName);
        tvWaterMarkv.setText(userName);
        tvWaterMarkm.setText(userName);
        tvWaterMarks.setText(userName);
        tvWaterMarkd.setText(userName);
        tvWaterMarkf.setText(userName);

        mWaterMarkParentView.addView(mWaterMarkView);
        return true;
    }

}
