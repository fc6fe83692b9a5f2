/*
 * Binds JsonResponseConverter to BaseModel<Boolean>; as a concrete subclass, that type argument
 * stays readable through reflection at runtime.
 */
package com.landatro.doctormrb.ui.main;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class BooleanObserver extends JsonResponseConverter<BaseModel<Boolean>> {
    final HomeActivity activity;
    BooleanObserver(HomeActivity activity) {
        super();
        this.activity = activity;
    }
}
