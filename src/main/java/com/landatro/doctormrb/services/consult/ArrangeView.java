/*
 * Callbacks a screen implements for loaded schedule data, a schedule error message, or the end of
 * loading.
 */
package com.landatro.doctormrb.services.consult;

import com.landatro.doctormrb.services.consult.bean.DoctorArrange;

public interface ArrangeView {
  void onArrangeLoaded(DoctorArrange data);
  void onArrangeError(String error);
  void onArrangeFinished();
}
