/*
 * Receives the version-check result after MineModel has moved delivery to the main thread. Each
 * callback lets LoadingObserver do its own handling first, and a success then hands the AppVersion
 * payload to the presenter's view.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

import io.reactivex.disposables.Disposable;

class AppVersionObserver extends LoadingObserver<BaseModel<AppVersion>> {
	final MinePresenter presenter;

	AppVersionObserver(MinePresenter presenter, Context context) {
		super(context);
		this.presenter = presenter;
	}

	@Override
	public void onError(Throwable p) {
		// Only the base handling runs here, so the view gets no callback when the version request
		// fails.
		super.onError(p);
	}

	@Override
	public void onNext(BaseModel<AppVersion> model) {
		super.onNext(model);
		// The response status is not checked, so whatever getData returns, including null, goes
		// straight to onUpdateAvailable.
		presenter.getView().onUpdateAvailable(model.getData());
	}

	@Override
	public void onSubscribe(Disposable p) {
		super.onSubscribe(p);
	}
}
