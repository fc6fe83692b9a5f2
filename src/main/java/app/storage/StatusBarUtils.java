/*
 * Reports the status bar's height in dp, or 0 when the bar is hidden or its pixel height is 0.
 */
package app.storage;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.dorredor.baseframe.utils.AppUtils;
import com.dorredor.baseframe.utils.BarUtils;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {
    /**
     * 获取状态dp 像素值
     */
    public static int getStatusBarHeightDp(Activity act) {
        if (BarUtils.isStatusBarShown(act)) {
            int statusBarPxHeight = BarUtils.getStatusBarHeight();
            if (statusBarPxHeight == 0) {
                return 0;
            } else {
                DisplayMetrics dm = AppUtils.getApp().getResources().getDisplayMetrics();
                // Divides pixels by density and truncates the result: 63 px at density 2.75 gives
                // 22.9, which is returned as 22 dp.
                int statusBarDpHeight = (int) (statusBarPxHeight / dm.density);
                return statusBarDpHeight;
            }

        } else {
            return 0;
        }
    }
}
