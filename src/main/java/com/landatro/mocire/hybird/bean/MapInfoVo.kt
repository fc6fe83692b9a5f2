/*
 * One picker row: a display name plus the destination and coordinates for that map.
 */
package com.landatro.mocire.hybird.bean

import java.io.Serializable

/**
 * desc: 用于数据传递。
 */
class MapInfoVo : Serializable {
    var mapName: String? = null // 地图名称

    var destination: String? = null
    var lat: String? = null
    var lon: String? = null
}
