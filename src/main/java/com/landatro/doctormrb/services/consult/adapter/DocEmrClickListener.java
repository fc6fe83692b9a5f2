/*
 * Forwards a tap on a document row, with the document captured at bind time, to the adapter's
 * listener. There is no null check, so a listener must be set before rows are tapped.
 */
package com.landatro.doctormrb.services.consult.adapter;

import android.view.View;

import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;

class DocEmrClickListener implements View.OnClickListener {
    final DocEmrAdapter adapter;
    final ConsultOrderVo.DocListBean doc;

    DocEmrClickListener(DocEmrAdapter adapter, ConsultOrderVo.DocListBean doc) {
        this.adapter = adapter;
        this.doc = doc;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onDocClick(doc);
    }
}
