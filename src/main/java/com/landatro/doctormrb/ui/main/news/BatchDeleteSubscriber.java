package com.landatro.doctormrb.ui.main.news;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;

/**
 * Result of a batch delete; both callbacks only defer to LoadingObserver, so the list is not
 * changed here.
 */
class BatchDeleteSubscriber extends LoadingObserver<BaseModel<Boolean>> {


    final NewsFragment fragment;

    BatchDeleteSubscriber(NewsFragment fragment, Context context) {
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
