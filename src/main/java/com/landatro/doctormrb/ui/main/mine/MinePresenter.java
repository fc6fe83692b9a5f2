package com.landatro.doctormrb.ui.main.mine;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;

public class MinePresenter extends BasePresenter<UpdateCheckCallback, MineModel> {
	public MinePresenter(RxFragment activity) {
		super(activity);
	}

	/**
	 * Subscribes at once; the reply reaches the view through AppVersionObserver.
	 */
	public void checkAppVersion(HashMap<String, Object> params) {
		getModel().requestAppVersion(params).subscribe(new AppVersionObserver(this, context));
	}

	@Override
	public MineModel createModel(RxFragment activity) {
		return new MineModel(activity);
	}

	/**
	 * Posts to the logout endpoint; every outcome reaches the view as onLogoutFinished.
	 */
	public void requestLogout(HashMap<String, Object> params) {
		getModel().requestStringResult(params).subscribe(new StringResultObserver(this, context));
	}

	// Construction from a BaseMvpActivity is not supported here.
	@Override
	public MineModel createModel(BaseMvpActivity mineFragment) {
		return null;
	}
}
