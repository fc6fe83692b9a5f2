/*
 * Forwards a tap on a question row, with the question captured at bind time, to the adapter's
 * listener. It does not check for null, so setItemListener must be called before rows can be
 * tapped.
 */
package com.landatro.doctormrb.services.consult.adapter;

import android.view.View;

import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;

class QuestionClickListener implements View.OnClickListener {
    final QuestionAdapter adapter;
    final ConsultOrderVo.QuestionListBean question;

    QuestionClickListener(QuestionAdapter adapter, ConsultOrderVo.QuestionListBean question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onQuestionClick(question);
    }
}
