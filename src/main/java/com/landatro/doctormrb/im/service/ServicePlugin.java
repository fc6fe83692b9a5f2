/*
 * Extension-panel plugin that supplies only an icon, the system help drawable, and a fixed title.
 * Clicks and activity results are ignored.
 */
package com.landatro.doctormrb.im.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * Description:
 * 智能客服. Built by PluginModuleProvider but offered in no module's panel, so a tap does nothing.
 */
public class ServicePlugin implements IPluginModule {
    //图标
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(android.R.drawable.ic_menu_help);
    }

    //标题
    @Override
    public String obtainTitle(Context context) {
        return "智能客服";
    }

    /**
     * Left empty, so a tap starts nothing and no result ever comes back to onActivityResult.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
