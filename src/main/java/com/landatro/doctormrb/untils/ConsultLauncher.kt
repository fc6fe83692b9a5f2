/*
 * Collects the cached user, app strings and a stored service code into a string map, serializes it
 * with Gson and hands the JSON to HybridLauncher. Every key is seeded before any value is written,
 * so the JSON keeps the same key set whatever is missing.
 */
package com.landatro.doctormrb.untils

import android.content.Context
import com.landatro.doctormrb.common.CacheManager
import com.landatro.mocire.hybird.launcher.HybridLauncher
import com.google.gson.Gson
import com.dorredor.baseframe.utils.ResourceUtils
import com.dorredor.baseframe.utils.SpUtils
import io.rong.callkit.R

class ConsultLauncher {
    companion object {
        @JvmStatic
        fun launch(context: Context, consultType:String, commonUrl:String) {
            val loginDto = CacheManager.getInstance().getUser();
            // Every key starts as an empty string, so keys left untouched still appear in the
            // JSON; userId is one example, when no user is cached.
            val map = mutableMapOf("appCode" to "", "appName" to "", "hospitalName" to "", "hospitalNo" to "",
                    "serviceCode" to "", "consultType" to "", "healthConversationUrl" to "", "commonUrl" to "",
                    "ticket" to "", "healthConversationClass" to "", "userInfo" to "", "userId" to "", "userName" to "")
            map["appCode"] = "YOUR_APP_CODE"
            map["appName"] = ResourceUtils.getString2(R.string.app_name)
            map["hospitalName"] = ResourceUtils.getString2(R.string.hospital_name)
            // With no cached user, toString() on the null chain yields the text "null" rather than
            // an empty string, and the ticket below behaves the same.
            map["hospitalNo"] = loginDto?.openHospitalInfo?.hospitalNo.toString()
            map["serviceCode"] = SpUtils.getDefault().getString("CurrentServiceCode")
            map["consultType"] = consultType
            map["healthConversationUrl"] = commonUrl
            map["commonUrl"] = commonUrl
            map["ticket"] = loginDto?.ticket.toString()
            map["healthConversationClass"] = ""
            map.set("userInfo", Gson().toJson(loginDto))
            loginDto?.let {
                map["userId"] = it.userId
                map["userName"] = it.realName
            }
            HybridLauncher.getInstance().launch(context, Gson().toJson(map))
        }
    }
}
