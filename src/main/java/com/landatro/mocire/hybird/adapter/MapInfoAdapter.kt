package com.landatro.mocire.hybird.adapter

import android.widget.TextView
import c.d.a.a.a.f_2
import c.d.a.a.a.g_2
import com.landatro.mocire.hybird.R
import com.landatro.mocire.hybird.bean.MapInfoVo

/**
 * Each row shows one map app's name.
 */
class MapInfoAdapter(layoutResId: Int) : f_2<MapInfoVo, g_2>(layoutResId) {
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: MapInfoVo)
    }

    override fun a(helper: g_2, item: MapInfoVo) {
        helper.adapterPosition
        val tvMapName = helper.a<TextView>(R.id.tv_hospital_name)
        tvMapName.text = item.mapName

        // A new listener is built per bound row, so the click delivers that row's item.
        helper.itemView.setOnClickListener(MapItemClickListener(this, item))
    }
}
