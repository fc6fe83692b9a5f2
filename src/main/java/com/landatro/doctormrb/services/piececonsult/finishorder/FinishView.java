/*
 * Callbacks that FinishObserver uses to hand the outcome of a response to FinishFragment.
 */
package com.landatro.doctormrb.services.piececonsult.finishorder;

import com.landatro.doctormrb.services.consult.bean.ConsultOrderList;

public interface FinishView {

    void showError(String message);

    void showOrderList(ConsultOrderList orders);

    void showEmpty();
}
