/*
 * Takes the app-version response and passes its data straight to the presenter's view through
 * showVersionUpdate.
 */
package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

class AppVersionObserver extends BaseObserver<BaseModel<AppVersion>> {

    private final HomePresenter presenter;

    AppVersionObserver(HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<AppVersion> appVersionBaseModel) {
        // No isDataRight or null check is made, so whatever getData returns reaches
        // showVersionUpdate as is.
        presenter.getView().showVersionUpdate(appVersionBaseModel.getData());
    }
}
