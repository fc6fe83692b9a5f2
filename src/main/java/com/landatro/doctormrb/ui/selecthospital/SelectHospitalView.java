/*
 * Callbacks the presenter's observers make on the screen: replace or append a page of hospitals,
 * show a load failure, or handle a finished update.
 */
package com.landatro.doctormrb.ui.selecthospital;

import com.landatro.doctormrb.ui.selecthospital.bean.PageInfoOfHospitalInfoVo;
import com.landatro.doctormrb.ui.selecthospital.bean.UpdateHospitalInfo;

public interface SelectHospitalView {
    void appendHospitals(PageInfoOfHospitalInfoVo bean);

    void showLoadError();

    void showHospitals(PageInfoOfHospitalInfoVo response);

    void onUpdateSuccess(UpdateHospitalInfo response);
}
