package com.landatro.doctormrb.ui.main.mine;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.a_2;

import java.util.HashMap;

public class MinePresenter extends BasePresenter<UpdateCheckCallback, MineModel> {
	public MinePresenter(a_2 activity) {
		super(activity);
	}

	/**
	 * Subscribes at once; the reply reaches the view through AppVersionObserver.
	 */
	public void checkAppVersion(HashMap<String, Object> params) {
		getModel().requestAppVersion(params).a(new AppVersionObserver(this, context));
	}

	@Override
	public MineModel createModel(a_2 activity) {
		return new MineModel(activity);
	}

	/**
	 * Posts to the logout endpoint; every outcome reaches the view as onUpdateCheckFailed.
	 */
	public void submitRequest(HashMap<String, Object> params) {
		getModel().requestStringResult(params).a(new StringResultObserver(this, context));
	}

	// Construction from a BaseMvpActivity is not supported here.
	@Override
	public MineModel createModel(BaseMvpActivity mineFragment) {
		return null;
	}
}
