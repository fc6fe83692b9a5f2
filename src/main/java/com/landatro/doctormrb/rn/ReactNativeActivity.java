/*
 * Main React Native activity. It mounts the "MocireDoctor" component through
 * ReactNativeLaunchDelegate and, when the "is_water_mark" preference is "1", adds a watermark
 * after creation. Static helpers launch another app by package name and report whether the current
 * task holds more than one activity. A separate check recognises intents that arrive through one
 * push scheme on one ROM type.
 */
package com.landatro.doctormrb.rn;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.landatro.doctormrb.untils.WatermarkHelper;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.RomUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

public class ReactNativeActivity extends ReactActivity {

    String data = "";

    @Override
    protected String getMainComponentName() {
        return "MocireDoctor";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than "1", including a missing or empty one, leaves the screen without a
        // watermark.
        String is_water_mark = SpUtils.getDefault().getString("is_water_mark");
        if (!TextUtils.isEmpty(is_water_mark) && is_water_mark.equals("1")) {
            // This runs after super.onCreate, which sets up the React delegate.
            WatermarkHelper.addWatermark(this);
        }
    }

    // EMUI device opened through the HMS push scheme
    final boolean isHmsPushIntent(){
        // True only when all of these hold: the ROM type is "sys_emui", an intent with data
        // exists, and its scheme is non-empty and equals "hmspushscheme".
        return ("sys_emui".equals(RomUtils.getRomType())&&getIntent()!=null
                &&getIntent().getData()!=null&&!StringUtils.isEmpty(getIntent().getScheme())&&getIntent().getScheme()
                .equals("hmspushscheme"));
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // Replaces the default delegate with ReactNativeLaunchDelegate for the same component
        // name.
        return new ReactNativeLaunchDelegate(this, this, getMainComponentName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void launchAppByPackage(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // CLEAR_TOP brings an existing instance of the launch activity forward and clears the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    public static boolean hasMultipleActivities() {
        boolean hasMultiple;
        try {
            Context mContext = BaseApplication.currentActivity;
            ActivityManager am = (ActivityManager) mContext.getSystemService(ACTIVITY_SERVICE);
            // Only the front task of those the platform reports is examined.
            ActivityManager.RunningTaskInfo task = am.getRunningTasks(1).get(0);

            String currentActivityPackage = task.topActivity.getPackageName();
            String currentActivityName = task.topActivity.getClassName();
            String rootActivityName = task.baseActivity.getClassName();

            // Example: a task holding the main screen and one pushed screen has numActivities 2,
            // which gives true.
            hasMultiple = task.numActivities > 1;
        } catch (Exception e) {
            hasMultiple = false;
        }
        return hasMultiple;
    }

}
