/*
 * Forwards the activity's schedule requests to the RevisitPresenter model and subscribes an
 * observer chosen for each action, which reports back to the ArrangeView. loadSchedules picks
 * ArrangeObserver when isRefresh is true and ArrangeNextObserver otherwise. deleteSchedule and
 * pauseSchedule subscribe observers that call onArrangeFinished when the server returns true.
 */
package com.landatro.doctormrb.services.consult;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;

public class ConsultPresenter extends BasePresenter<ArrangeView, RevisitPresenter> {
    public void pauseSchedule(HashMap<String, Object> requestParams) {
        // Pause is sent through requestCheckOpen.
        getModel().requestCheckOpen(requestParams).subscribe(new ScheduleRefreshObserver(this, context));
    }

    public ConsultPresenter(BaseMvpActivity context) {
        super(context);
    }

    @Override
    public RevisitPresenter createModel(BaseMvpActivity context) {
        return new RevisitPresenter(context);
    }

    public void loadSchedules( boolean isRefresh,HashMap<String, Object> requestParams) {
        getModel().requestDoctorArrange(requestParams).subscribe(isRefresh ? new ArrangeObserver(this, context) : new ArrangeNextObserver(this));
    }

    @Override
    public RevisitPresenter createModel(RxFragment context) {
        return null;
    }

    public void deleteSchedule(HashMap<String, Object> requestParams) {
        // Delete is sent through requestOpenService.
        getModel().requestOpenService(requestParams).subscribe(new OrderRefreshObserver(this, context));
    }
}
