package app.common.base.util;

import com.dorredor.baseframe.utils.DiskCache;
import com.dorredor.baseframe.utils.SpUtils;

/**
 * Stand-in for the base library's app helper: clearing the login drops the stored preferences
 * (ticket, user) and the locally cached data, as the Mine tab's logout does.
 */
public final class AppUtil {

    public static void clearLogin() {
        SpUtils.getDefault().clear2();
        DiskCache.getInstance().clear();
    }
}
