/*
 * Pre-draw hook that runs once, after layout and before drawing. It copies the extension panel's
 * measured height onto the activity and then hides the panel.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 关于此组件
 * 1. 获取扩展区域的尺寸（记录）
 * 2. 隐藏扩展区域（执行）
 */
class ExtensionTopPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ConversationActivity activity;

    ExtensionTopPreDrawListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // 记录扩展区域的尺寸
        activity.extensionHeight = activity.netrevisitExtensionTop.getMeasuredHeight(); // 记录高度
        // 移除自己
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
        // 隐藏扩展区域
        activity.netrevisitExtensionTop.setVisibility(View.GONE);
        Log.e("在线问诊----",activity.extensionHeight+"");
        // Returning true lets the current frame draw.
        return true;
    }
}
