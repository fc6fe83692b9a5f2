/*
 * Shows a bottom popup listing the installed map apps for a destination given as JSON, and
 * launches each app's route planning by URI. show stores the activity and parses the JSON into one
 * MapInfoVo per detected app. If any are found, it inflates the popup, fills its list and dims the
 * window, and dismissing the popup restores the dim. The companion hands out one shared instance,
 * so each show call overwrites the stored context and views. show must run first, because onClick
 * and the navigate methods use the lateinit context and popupWindow.
 */
package com.landatro.mocire.hybird.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.landatro.mocire.hybird.R
import com.landatro.mocire.hybird.adapter.MapInfoAdapter
import com.landatro.mocire.hybird.bean.LocationInfo
import com.landatro.mocire.hybird.bean.MapInfoVo
import com.landatro.mocire.hybird.decoration.DividerDecoration
import com.dorredor.baseframe.utils.AppUtils
import com.dorredor.baseframe.utils.ResourceUtils
import com.dorredor.baseframe.utils.ToastUtils
import java.io.File
import java.net.URISyntaxException

class MapNavigator : View.OnClickListener {
    private lateinit var context: Activity
    private lateinit var tvCancel: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MapInfoAdapter
    internal lateinit var popupWindow: PopupWindow

    fun show(contex: Activity, data: String) {
        this.context = contex
        val list = parseMapInfos(data)
        // The list holds only apps detected as installed, so an empty list means none were found,
        // and then only a toast is shown.
        if (list != null && list.size > 0) {
            showPopup(list)
        } else {
            // 第三方地图都没有安装，则提示请安装第三方地图
            ToastUtils.showFormatted("请安装第三方地图方可导航")
        }
    }

    private fun showPopup(list: ArrayList<MapInfoVo>) {
        // Inflated without a parent, so the popup's size comes from the PopupWindow constructor
        // below: full width and content height.
        val layout = context.layoutInflater.inflate(R.layout.pop_map, null)
        popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.setBackgroundDrawable(ColorDrawable(0x00))
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        // The RecyclerView comes from the freshly inflated layout, so the item decoration added in
        // setupRecycler does not stack up across repeated show calls.
        recyclerView = layout.findViewById<RecyclerView>(R.id.recycleview)!!
        setupRecycler(list)
        tvCancel = layout.findViewById<TextView>(R.id.tv_cancel)!!
        tvCancel.setOnClickListener(this)
        // Undoes the dimming of the activity window when the popup closes.
        popupWindow.setOnDismissListener {
            val lp = context.window.attributes
            lp.alpha = 1.0f
            context.window.attributes = lp
        }
        showAtBottom()
    }

    private fun showAtBottom() {
        try {
            // Dims the whole activity to half opacity while the popup is up; the dismiss listener
            // set in showPopup puts the opacity back to 1.0.
            val lp = context.window.attributes
            lp.alpha = 0.5f//设置透明度
            context.window.attributes = lp
            //popupwindow相对于父控件的位置 // 参数1:parent ; 参数2：gravity; 参数3:相对于父控件的x轴 ; 参数4:相对于父控件的y轴
            popupWindow.showAtLocation(context.window.decorView, Gravity.BOTTOM, 0, 0)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // Only the cancel view is registered with this listener; dismissing the popup also
            // fires the dismiss listener, which undoes the dimming.
            when (v.id) {
                R.id.tv_cancel -> //取消
                    popupWindow.dismiss()
            }
        }

    }

    /**
     * 设置RecyclerView显示
     *
     * @param data 数据
     */
    private fun setupRecycler(data: ArrayList<MapInfoVo>) {
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(DividerDecoration.create(context, ResourceUtils.getColor2(
                R.color.black_0), ResourceUtils.getDimension2(R.dimen.margin_top_emr_classify_detail_rcv)))
        adapter = MapInfoAdapter(R.layout.item_map)
        adapter.setNewData(data)
        recyclerView.adapter = adapter
        // Assigned before the popup is shown, so the adapter's non-null listener check holds for
        // every tap.
        adapter.listener = MapItemSelectListener(this)
    }

    /**
     * QQ地图(腾讯地图)
     */
    fun navigateQQMap(adress: String, lat: String, lng: String) {
        try {
            // The positional %1$s to %3$s slots take the address, latitude and longitude.
            // Intent.getIntent parses the string and throws URISyntaxException if it is malformed;
            // the exception is caught below, so nothing starts.
            val loc = java.lang.String.format("qqmap://map/routeplan?type=drive&to=%1\$s&tocoord=%2\$s,%3\$s", adress, lat, lng)
            val intent = Intent.getIntent(loc)
            context.startActivity(intent)
        } catch (use: URISyntaxException) {
            use.printStackTrace()
        }

    }

    /**
     * 高德地图
     */
    fun navigateAmap(name: String, lat: String, lng: String) {
        var intent: Intent
        try {
            val URI = String.format(
                    "androidamap://route?sourceApplication=&dname=%1\$s&dlat=%2\$s&dlon=%3\$s&&dev=0&t=0", name, lat, lng)
            intent = Intent.getIntent(URI)
            // The intent starts only when isPackageInstalled finds the package; otherwise the call
            // ends without any feedback.
            if (isPackageInstalled(context, "com.autonavi.minimap")) {
                context.startActivity(intent) // 启动调用
            }

        } catch (use: URISyntaxException) {
            use.printStackTrace()
        }
    }

    /**
     * 百度地图
     */
    fun navigateBaidu(destination: String, lat: String, lng: String) {
        var intent: Intent
        try {
            // Unlike the other two builders, latitude and longitude fill the first two slots and
            // the name the third. The intent-scheme URI also names the target package.
            val URI = String.format("intent://map/direction?destination=latlng:%1\$s,%2\$s|name:%3\$s&mode=driving&region=北京&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", lat, lng, destination)
            intent = Intent.getIntent(URI)
            if (isPackageInstalled(context, "com.baidu.BaiduMap")) {
                context.startActivity(intent) // 启动调用
            }

        } catch (use: URISyntaxException) {
            use.printStackTrace()
        }

    }

    /**
     * 根据包名判断是否安装第三方地图
     *
     * @return true 该第三方地图以安装， false 该第三方地图未安装
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        // Builds the full list of installed package names and then looks for an exact match, so
        // the cost grows with the number of installed apps. A null list yields false.
        val pm = context.packageManager
        val installedPackages = pm.getInstalledPackages(0)
        val packageNames = ArrayList<String>()
        if (installedPackages != null) {
            val size = installedPackages.size
            for (i in 0 until size) {
                packageNames.add(installedPackages[i].packageName)
            }
        }
        return packageNames.contains(packageName)
    }

    /**
     * 解析json地图数据
     */
    private fun parseMapInfos(jsonData: String): ArrayList<MapInfoVo> {
        // A missing location or provider object leaves lat and lon null in the rows rather than
        // failing.
        val info = JSON.parseObject(jsonData, LocationInfo::class.java)
        // Rows follow the order of the three checks below. For example, if only the second and
        // third apps are detected, the list has two rows, second then third.
        val data = ArrayList<MapInfoVo>()
        // 检测是否存在百度地图
        val isExist = AppUtils.isInstalled("com.baidu.BaiduMap")
        if (isExist) {
            val baiduMapInfo = MapInfoVo()
            baiduMapInfo.mapName = "百度地图"
            baiduMapInfo.destination = info.destination
            baiduMapInfo.lat = info.location?.baidu?.lat
            baiduMapInfo.lon = info.location?.baidu?.lon
            data.add(baiduMapInfo)
        }
        // 检测是否存在高德地图
        if (AppUtils.isInstalled("com.autonavi.minimap")) {
            val gaoDeMapInfo = MapInfoVo()
            gaoDeMapInfo.mapName = "高德地图"
            gaoDeMapInfo.destination = info.destination
            gaoDeMapInfo.lat = info.location?.gaode?.lat
            gaoDeMapInfo.lon = info.location?.gaode?.lon
            data.add(gaoDeMapInfo)
        }
        //检测是否存在腾讯地图
        if (isTencentMapInstalled()) {
            val tencentMapInfo = MapInfoVo()
            tencentMapInfo.destination = info.destination
            tencentMapInfo.lat = info.location?.tencent?.lat
            tencentMapInfo.lon = info.location?.tencent?.lon
            tencentMapInfo.mapName = "腾讯地图"
            data.add(tencentMapInfo)
        }

        return data
    }

    private fun isTencentMapInstalled(): Boolean {
        // 检测是否存在腾讯地图
        try {
            // Detects the app by whether its data directory exists at this fixed path; any
            // exception counts as not installed.
            val QQMapFile = File("/data/data/com.tencent.map")
            return QQMapFile.exists()
        } catch (pe: Exception) {
            return false
        }

    }

    companion object {
        // 单例加载地图导航
        private var sInstance: MapNavigator? = null

        /**
         * Creates the shared navigator lazily. The null check is repeated inside the lock, so a
         * thread that waited on the lock reuses the instance already assigned by the thread ahead
         * of it.
         */
        @JvmStatic
        val instance: MapNavigator
            get() {
                if (sInstance == null) {
                    synchronized(this.javaClass) {
                        if (sInstance == null) {
                            sInstance = MapNavigator()
                        }
                    }
                }
                return sInstance as MapNavigator
            }
    }


}
