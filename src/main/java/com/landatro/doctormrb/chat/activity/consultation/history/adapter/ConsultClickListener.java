/*
 * Click handler for one adapter row: it holds the consult bound to that row and hands it to the
 * adapter's callback.
 */
package com.landatro.doctormrb.chat.activity.consultation.history.adapter;

import android.view.View;

import com.landatro.doctormrb.chat.bean.InitialConsultList;

 class ConsultClickListener implements View.OnClickListener {
    final InitialConsultList consult;
    final ConsultListAdapter adapter;

    ConsultClickListener(ConsultListAdapter adapter, InitialConsultList allInfo) {
        this.consult = allInfo;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The callback is read when the click happens, so one set after binding still applies;
        // with none set the click does nothing.
        if (adapter.clickListener != null) {
            adapter.clickListener.onConsultSelected(consult);
        }
    }
}
