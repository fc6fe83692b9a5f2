package com.landatro.doctormrb.im;

import com.landatro.doctormrb.common.net.model.BaseModel;
import core.http.rx.adapter.PlainObserver;

/**
 * Call adapter for the user-sig request. It adds nothing to PlainObserver.
 */
final class BaseModelStringCallAdapter extends PlainObserver<BaseModel<String>> {
}
