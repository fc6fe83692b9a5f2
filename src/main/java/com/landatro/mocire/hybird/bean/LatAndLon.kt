/*
 * One coordinate pair kept as strings, empty until filled by parsing.
 */
package com.landatro.mocire.hybird.bean

import java.io.Serializable

class LatAndLon : Serializable {
    var lat = ""
    public var lon = ""
}
