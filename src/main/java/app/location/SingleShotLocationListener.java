/*
 * Handles a fix for requestLocation. It stores the coordinates under the same keys
 * RegisterLocationListener uses, then reports city code, province and city to the callback, or
 * reports no location. Finally it stops the shared client.
 */
package app.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

final class SingleShotLocationListener extends BDAbstractLocationListener {
    final boolean singleShot;
    final LocationCallback callback;

    SingleShotLocationListener(boolean singleShot, LocationCallback callback) {
        this.singleShot = singleShot;
        this.callback = callback;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        String code = location.getProvince();
        String city = location.getCity();
        String cityCode = location.getCityCode();
        // A latitude equal to Double.MIN_VALUE, whose string form is "4.9E-324", clears both
        // stored coordinates to empty strings.
        if ("4.9E-324".equals(String.valueOf(location.getLatitude()))) {
            SpUtils.getDefault().putString2("location_latitude", "");
            SpUtils.getDefault().putString2("location_longitude", "");
        } else {
            SpUtils.getDefault().putString2("location_latitude", location.getLatitude() + "");
            SpUtils.getDefault().putString2("location_longitude", location.getLongitude() + "");
        }

        // In single-shot mode the listener unregisters itself before calling back, so the client
        // delivers no further fix to it.
        if (singleShot && LocationHelper.client != null) {
            LocationHelper.client.unRegisterLocationListener(this); //取消注册定位监听器
        }

        // A province that StringUtils treats as empty sends onNoLocation, even though coordinates
        // were already stored above.
        if (location != null && !StringUtils.isEmpty(code)) {
            callback.onLocation(cityCode, code, city);
        }  else {
            callback.onNoLocation();
        }

        LocationHelper.stopLocation();
    }
}
