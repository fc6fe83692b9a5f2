/*
 * Forwards a tap on a record row, with the record captured at bind time, to the adapter's
 * listener. Nothing checks for null, so a listener must be set before rows are tapped.
 */
package com.landatro.doctormrb.services.consult.adapter;

import android.view.View;

import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;

class RecordClickListener implements View.OnClickListener {
    final RecordAdapter adapter;
    final ConsultOrderVo.RecordListBean record;

    RecordClickListener(RecordAdapter adapter, ConsultOrderVo.RecordListBean record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onRecordClick(record);
    }
}
