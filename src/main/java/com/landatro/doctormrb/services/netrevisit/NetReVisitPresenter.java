/*
 * Presenter for the remote revisit screen. Each public method sends one request through the
 * NetReVisitModel made in createModel and subscribes a dedicated observer. That observer reports
 * the result to the view from getView(). The list load and the detail load share
 * requestFurthConsult but use different observers. The accept, refund and remind actions pass
 * their ListFurthConsult along, so the observer can show that consult again afterwards.
 */
package com.landatro.doctormrb.services.netrevisit;

import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;

public class NetReVisitPresenter extends BasePresenter<NetReVisitView ,NetReVisitModel> {

    public NetReVisitPresenter(BaseMvpActivity activity) {
        super(activity);
    }

    @Override
    public NetReVisitModel createModel(RxFragment activity) {
        // A fragment host gets no model here. Only the activity overload below builds one.
        return null;
    }

    @Override
    public NetReVisitModel createModel(BaseMvpActivity activity) {
        return new NetReVisitModel(activity);
    }
    /**
     * 获取远程复诊申请列表详情
     * */
    public void loadFurthConsult(int method,HashMap<String,Object> params){
        getModel().requestFurthConsult(method,params).subscribe(new FurthConsultSuccessObserver(this, context));
    }

    /**
     * Sends the same request as loadFurthConsult, with the parameters in reverse order. Its
     * observer shows SSO, ticket or login errors to the view.
     */
    public void loadFurthConsultDetail(HashMap<String,Object> params, int method){
        getModel().requestFurthConsult(method,params).subscribe(new FurthConsultObserver(this, context));
    }

    public void submitReVisit(HashMap<String,Object> map){
        getModel().requestObject(map).subscribe(new ConsultStatusObserver(this, context));
    }

    public void acceptConsult(HashMap<String,Object> map, ListFurthConsult consult){
        getModel().requestBoolean(map).subscribe(new AcceptConsultObserver(this, context,consult));
    }

    public void refundConsult(HashMap<String,Object> map, ListFurthConsult consult){
        getModel().requestString(map).subscribe(new RefundConsultObserver(this, context,consult));
    }

    public void remindConsult(HashMap<String,Object> map, ListFurthConsult consult){
        // Uses the version-specific Boolean request, where acceptConsult uses requestBoolean.
        getModel().requestBooleanByVersion(map).subscribe(new RemindResultObserver(this, context,consult));
    }
}
