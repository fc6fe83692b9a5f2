/*
 * Parses the user-sig response JSON into a BaseModel whose data is a String.
 */
package com.landatro.doctormrb.im;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

final class BaseModelStringConverter extends JsonResponseConverter<BaseModel<String>> {
}
