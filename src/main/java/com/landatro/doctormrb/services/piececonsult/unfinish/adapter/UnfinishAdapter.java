/*
 * Thin wrapper over OrderAdapter for the consult tabs. It maps a click interface onto the parent's
 * item listener and exposes get, clear, replace and append over the parent's orders list.
 */
package com.landatro.doctormrb.services.piececonsult.unfinish.adapter;

import android.content.Context;

import com.landatro.doctormrb.services.consult.adapter.OrderAdapter;
import com.landatro.doctormrb.services.consult.bean.OrderViewVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list of the fragment-consult tabs. The rows are OrderAdapter's; this adds the item API the
 * two tabs use. The list given here is the one the adapter keeps and changes.
 */
public class UnfinishAdapter extends OrderAdapter {

    public UnfinishAdapter(Context context, ArrayList<OrderViewVo> items) {
        super(items, context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The method reference adapts this interface to OrderAdapter's listener, so the click
        // reaches listener.onItemClick with the row's order.
        setItemListener(listener::onItemClick);
    }

    public List<OrderViewVo> getItems() {
        // Returns the list the adapter draws from, not a copy; changes made through it show only
        // after a notify.
        return orders;
    }

    public void clearItems() {
        // Clearing empties the list the caller passed to the constructor too, then redraws so the
        // rows vanish.
        orders.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<OrderViewVo> items) {
        replaceOrders(items);
    }

    public void addItems(List<OrderViewVo> items) {
        appendOrders(items);
    }

    public interface OnItemClickListener {
        void onItemClick(OrderViewVo order);
    }
}
