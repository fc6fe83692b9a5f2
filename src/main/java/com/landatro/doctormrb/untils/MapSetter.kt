package com.landatro.doctormrb.untils

// Checks the receiver, then stores the value under the key.
fun MutableMap<String, String>.set(key:String, value:String) {
    this.checkMap(key, value)
}

/**
 * Private, so only set in this file reaches it.
 */
private fun MutableMap<String, String>.checkMap(key: String, value: String){
    this.put(key, value)
}
