/*
 * Forwards a tap to OrderAdapter's listener with the order captured when this object was built.
 * The tap is ignored while no listener is set.
 */
package com.landatro.doctormrb.services.consult.adapter;

import android.view.View;

import com.landatro.doctormrb.services.consult.bean.OrderViewVo;

class OrderClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final OrderViewVo order;

    OrderClickListener(OrderAdapter adapter, OrderViewVo order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onOrderClick(order);
    }
}
