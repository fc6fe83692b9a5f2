package com.landatro.doctormrb.ui.main.news;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;

/**
 * Result of a cancel request; success and error go only to LoadingObserver, and the fragment is
 * left unchanged.
 */
class CancelSubscriber extends LoadingObserver<BaseModel<Boolean>> {

    final NewsFragment fragment;

    CancelSubscriber(NewsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseModel<Boolean> booleanBaseModel) {
        super.onNext(booleanBaseModel);

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
