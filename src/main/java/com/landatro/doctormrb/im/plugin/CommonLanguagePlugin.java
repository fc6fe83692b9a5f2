package com.landatro.doctormrb.im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.JXZLDoctor.hessian.R;

import com.landatro.doctormrb.untils.NamedValue;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:
 * 常用语
 */
public class CommonLanguagePlugin implements IPluginModule {
    //图标
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_plugin_commonlanguage);
    }

    //标题
    @Override
    public String obtainTitle(Context context) {
        return "常用语";
    }

    //事件
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Clicking only posts a "CommonLanguage" NamedValue with an empty value on the default
        // EventBus. An EventBus subscriber does the work, so nothing is started here and
        // onActivityResult stays empty.
        EventBus.getDefault().post(new NamedValue("CommonLanguage", ""));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    
}
