/*
 * Relays a tap on one picker row to the adapter's listener, read at click time, along with the
 * item that row was bound to.
 */
package com.landatro.mocire.hybird.adapter

import android.view.View
import com.landatro.mocire.hybird.bean.MapInfoVo

internal class MapItemClickListener(private val adapter: MapInfoAdapter,
                                    private val item: MapInfoVo) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener!!.onItemClick(item)
    }
}
