/*
 * Adapts QuestionAdapter's item callback to QuestionActivity, handing each tapped entry to
 * openAdvertis, which starts AdvertisActivity with that entry's URL and title.
 */
package com.landatro.doctormrb.services.consult.question;

import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;
import com.landatro.doctormrb.services.consult.adapter.QuestionAdapter;

class QuestionClickListener implements QuestionAdapter.QuestionItemListener {

    final QuestionActivity activity;

    QuestionClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQuestionClick(ConsultOrderVo.QuestionListBean question) {
        activity.openAdvertis(question);
    }
}
