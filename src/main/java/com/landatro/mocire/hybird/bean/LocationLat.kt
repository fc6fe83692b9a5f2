/*
 * Coordinates of one place in three map systems, any of which may be null.
 */
package com.landatro.mocire.hybird.bean

import java.io.Serializable

/**
 * Desc : 页面传递过来的数据
 */
class LocationLat : Serializable {
    var tencent: LatAndLon? = null
    var baidu: LatAndLon? = null
    var gaode: LatAndLon? = null
}
