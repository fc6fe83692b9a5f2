/*
 * Parses the search response body into BaseModel<PageInfoOfHospitalInfoVo> through the inherited
 * JSON converter, holding a reference to the PatientRequest that built it.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.rongcloud.searchpatient.bean.PageInfoOfHospitalInfoVo;

class PatientResponseConverter extends JsonResponseConverter<BaseModel<PageInfoOfHospitalInfoVo>> {
    final PatientRequest request;
    PatientResponseConverter(PatientRequest request) {
        this.request = request;
    }
}
