package com.landatro.doctormrb.untils

// Only checks the receiver; the map itself is left unchanged.
fun Map<String, String>.set(key:String, value:String) {
    this.checkMap(key, value)
}

/**
 * Private, so only set in this file reaches it.
 */
private fun Map<String, String>.checkMap(key: String, value: String){

}
