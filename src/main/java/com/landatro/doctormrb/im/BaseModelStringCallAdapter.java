package com.landatro.doctormrb.im;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.lzy.okrx2.adapter.ObservableBody;

/**
 * Call adapter for the user-sig request. It adds nothing to ObservableBody.
 */
final class BaseModelStringCallAdapter extends ObservableBody<BaseModel<String>> {
}
