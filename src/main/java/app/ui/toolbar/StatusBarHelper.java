/*
 * Places the toolbar under a transparent status bar using ImmersionBar, with keyboard handling
 * enabled.
 */
package app.ui.toolbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.dorredor.baseframe.R;

/**
 * 工具类
 * 沉浸式状态栏
 */

public class StatusBarHelper {
    public static void applyStatusBar(Activity context, View toolbar, int primaryDark) {
        // A null activity returns without touching the toolbar.
        if (context == null) return;
        // From Android 6.0, API 23, where dark status-bar icons exist, the toolbar gets the
        // primaryDark color and dark icons. Older versions clear the toolbar background and dim
        // the status bar with alpha 0.3 instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toolbar.setBackgroundColor(ContextCompat.getColor(context, primaryDark));
            ImmersionBar bar = ImmersionBar.with(context);
            bar.titleBar(toolbar);
            bar.statusBarDarkFont(true);
            bar.statusBarColor(R.color.translate);
            bar.keyboardEnable(true);
            bar.init();
        } else {
            toolbar.setBackground(null);
            ImmersionBar bar = ImmersionBar.with(context);
            bar.titleBar(toolbar);
            bar.statusBarAlpha(0.3f);
            bar.statusBarColor(R.color.translate);
            bar.keyboardEnable(true);
            bar.init();
        }
    }
}
