/*
 * Parsed page data: a destination name and its coordinates for each map provider.
 */
package com.landatro.mocire.hybird.bean

import java.io.Serializable

/**
 * Desc : 页面传递过来的数据
 */
class LocationInfo : Serializable {
    var destination: String? = null
    var location: LocationLat? = null
}
