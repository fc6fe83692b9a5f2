/*
 * Passes the consult captured at construction to the adapter listener's onHistoryClick whenever
 * its view is clicked.
 */
package com.landatro.doctormrb.services.netrevisit.adapter;

import android.view.View;

import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;

class ConsultOpenClickListener implements android.view.View.OnClickListener {
    final ListFurthConsult consult;
    final NetRevisitAdapter adapter;

    ConsultOpenClickListener(NetRevisitAdapter adapter, ListFurthConsult consult) {
        this.adapter = adapter;
        this.consult = consult;
    }

    @Override
    public void onClick(View view) {
        // The click is dropped when no listener has been attached to the adapter.
        if (this.adapter.listener != null)
            this.adapter.listener.onHistoryClick(this.consult);
    }
}
