package com.landatro.doctormrb.rongcloud.updategroup;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;

import io.reactivex.disposables.Disposable;

/**
 * Observer for the update request that keeps the LoadingObserver base behaviour for subscribe,
 * next and error, and tells the view about success.
 */
class UpdateGroupObserver extends LoadingObserver<BaseModel<String>> {
	final UpdateGroupPresenter presenter;

	UpdateGroupObserver(UpdateGroupPresenter presenter, Context context) {
		super(context);
		this.presenter = presenter;
	}

	@Override
	public void onNext(BaseModel<String> resultData) {
		super.onNext(resultData);
		// Only errCode "0" counts as success; any other code ends here without calling
		// onGroupUpdated.
		if (resultData.getErrCode().equals("0")) this.presenter.getView().onGroupUpdated();
	}

	@Override
	public void onSubscribe(Disposable d) {
		super.onSubscribe(d);
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
	}
}
