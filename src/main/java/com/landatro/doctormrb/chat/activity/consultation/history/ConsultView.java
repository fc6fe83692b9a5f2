/*
 * Callbacks HistoryConsultInfoObserver uses to give the history screen a first page, a further
 * page, an error message or a stop-loading signal.
 */
package com.landatro.doctormrb.chat.activity.consultation.history;

import com.landatro.doctormrb.chat.bean.InitialConsultInfo;

public interface ConsultView {
    void showError(String error);

    void showConsultInfo(InitialConsultInfo info);

    void appendConsultInfo(InitialConsultInfo info);

    void hideLoading();
}
