/*
 * Saves a fix's coordinates to SpUtils under location_latitude and location_longitude when its
 * action is "register", then stops the shared client. Any other action ignores every fix.
 */
package app.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.dorredor.baseframe.utils.SpUtils;

final class RegisterLocationListener extends BDAbstractLocationListener {
    final String action;

    RegisterLocationListener(String action) {
        this.action = action;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (action.equals("register")) {
            double la = location.getLatitude();
            double lo = location.getLongitude();
            // String.valueOf(Double.MIN_VALUE) is "4.9E-324"; a latitude equal to it stores empty
            // strings for both keys instead of numbers.
            if ("4.9E-324".equals(String.valueOf(la))) {
                SpUtils.getDefault().putString2("location_latitude", "");
                SpUtils.getDefault().putString2("location_longitude", "");
            } else {
                SpUtils.getDefault().putString2("location_latitude", la + "");
                SpUtils.getDefault().putString2("location_longitude", lo + "");
            }
            LocationHelper.stopLocation();
        }
    }
}
