/*
 * Interface the net-revisit screen implements so that request results reach it: updated consult
 * rows after an accept, send-back or reminder, consult detail data, end of loading, and plain
 * messages to show.
 */
package com.landatro.doctormrb.services.netrevisit;

import com.landatro.doctormrb.services.netrevisit.bean.FurthConsultVot;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;

/**
 * What the net-revisit observers report back to NetReVisitActivity.
 */
public interface NetReVisitView {

    /**
     * After an accept (code "2") or a send-back (code "1") of the given consult.
     */
    void showConsultListWithTitle(ListFurthConsult consult, String code);

    /**
     * After the patient of the given consult was reminded.
     */
    void showConsultList(ListFurthConsult consult);

    void showFurthConsult(FurthConsultVot data);

    void finishLoading();

    void showMessage(String message);
}
