/*
 * Binds MapInfoVo rows for the map picker. Each row shows its map name, and a tap forwards that
 * row's item to the adapter's listener through MapItemClickListener.
 */
package com.landatro.mocire.hybird.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.landatro.mocire.hybird.R
import com.landatro.mocire.hybird.bean.MapInfoVo

class MapInfoAdapter(layoutResId: Int) : BaseQuickAdapter<MapInfoVo, BaseViewHolder>(layoutResId) {
    /**
     * Must be set before any row is tapped, since the click handler dereferences it with !!.
     */
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: MapInfoVo)
    }

    override fun convert(helper: BaseViewHolder, item: MapInfoVo) {
        helper.adapterPosition
        val tvMapName = helper.getView<TextView>(R.id.tv_hospital_name)
        tvMapName.text = item.mapName

        helper.itemView.setOnClickListener(MapItemClickListener(this, item))
    }
}
