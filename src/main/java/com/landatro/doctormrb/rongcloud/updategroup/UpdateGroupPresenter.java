package com.landatro.doctormrb.rongcloud.updategroup;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

import java.util.Map;

/**
 * Presenter that creates an UpdateGroupModel for the hosting activity and starts the update post,
 * subscribing an UpdateGroupObserver built with the presenter's context.
 */
public class UpdateGroupPresenter extends BasePresenter<UpdateGroupView, UpdateGroupModel> {
	public UpdateGroupPresenter(BaseMvpActivity activity) {
		super(activity);
	}

	@Override
	public UpdateGroupModel createModel(BaseMvpActivity baseActivity) {
		return new UpdateGroupModel(baseActivity);
	}

	public void updateGroup(Map<String, Object> params) {
		// Subscribing here starts the request; its result reaches the observer, which calls back
		// into the view.
		this.getModel().postUpdateGroup(params).subscribe(new UpdateGroupObserver(this, this.context));
	}

	@Override
	public UpdateGroupModel createModel(com.trello.rxlifecycle2.components.support.RxFragment component) {
		return null;
	}
}
