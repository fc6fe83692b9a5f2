/*
 * Routes a tapped map row to the navigator method for its map name. A missing destination or
 * coordinate is passed on as an empty string.
 */
package com.landatro.mocire.hybird.navigation

import com.landatro.mocire.hybird.adapter.MapInfoAdapter
import com.landatro.mocire.hybird.bean.MapInfoVo

/**
 * A tapped map row starts that map app's route to the destination, then closes the popup.
 */
internal class MapItemSelectListener(private val navigator: MapNavigator) : MapInfoAdapter.OnItemClickListener {

    override fun onItemClick(item: MapInfoVo) {
        val destination = item.destination ?: ""
        val lat = item.lat ?: ""
        val lon = item.lon ?: ""
        // A name that matches none of the three labels starts no route, but the popup below is
        // still dismissed.
        when (item.mapName) {
            "百度地图" -> navigator.navigateBaidu(destination, lat, lon)
            "高德地图" -> navigator.navigateAmap(destination, lat, lon)
            "腾讯地图" -> navigator.navigateQQMap(destination, lat, lon)
        }
        navigator.popupWindow.dismiss()
    }
}
