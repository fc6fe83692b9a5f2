/*
 * Turns one location fix into a map whose latitude and longitude keys hold the numbers as strings.
 * It hands the map to the callback, then stops and discards the shared client so no further fixes
 * arrive.
 */
package app.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import java.util.HashMap;
import java.util.Map;

final class MapLocationListener extends BDAbstractLocationListener {
    final LocationHelper.MapCallback callback;

    MapLocationListener(LocationHelper.MapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());

        Map<String, String> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);

        callback.onLocation(map);

        LocationHelper.stopLocation();
    }
}
