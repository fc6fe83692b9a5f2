/*
 * Presenter for the home screen. Each public method takes or builds a request map, calls a
 * HomeModel request and subscribes a dedicated observer that forwards the reply to HomeView.
 * Observers receive this presenter and, except AppVersionObserver, the inherited context. Only the
 * RxFragment overload of createModel builds a model; the activity overload returns null.
 */
package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.landatro.doctormrb.ui.main.home.bean.HomeConfig;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dorredor.baseframe.utils.SpUtils;

import java.util.HashMap;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeView, HomeModel> {

    public HomePresenter(RxFragment lifecycle) {
        super(lifecycle);
    }

    @Override
    public HomeModel createModel(RxFragment lifecycle) {
        return new HomeModel(lifecycle);
    }

    @Override
    public HomeModel createModel(BaseMvpActivity activity) {
        return null;
    }

    /**
     * 获取科室信息
     */
    public void loadDoctorDepts(HashMap<String, Object> map) {
        getModel().postDoctorDepts(map).subscribe(new DoctorDeptObserver(this, context));
    }

    public void openConsult(LoginDto loginDto){
        // Fetches a token first; TokenObserver is given loginDto along with the token reply.
        getModel().getToken().subscribe(new TokenObserver(this, context, loginDto));
    }


    /**
     * 获取医生信息
     */
    public void openServiceModule(LoginDto loginDto){
        // getDoctorPer takes String values, so this map is typed String, unlike the Object map in
        // openNetRevisit.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", loginDto.getUserId());
        // getOpenHospitalInfo() must not be null, or this throws NullPointerException before any
        // request is sent.
        map.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        // Read from preferences at call time, so the request carries whatever is stored under
        // CurrentServiceCode at that moment.
        map.put("serviceCode", SpUtils.getDefault().getString("CurrentServiceCode"));
        getModel().getDoctorPer(map).subscribe(new DoctorPerObserver(this, context));

    }

    /**
     * Sends the same user and hospital fields as openServiceModule, but with no serviceCode. The result is shown
     * through ProfileObserver.
     */
    public void openNetRevisit(LoginDto loginDto){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", loginDto.getUserId());
        // Needs the same non-null open hospital info as openServiceModule.
        map.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        getModel().postDoctorPer(map).subscribe(new ProfileObserver(this, context));
    }

    /**
     * 服务状态
     */
    public void loadServiceStatus(HashMap<String, Object> map) {
        getModel().postServiceStatus(map).subscribe(new ServiceStatusObserver(this, context));
    }

    /**
     * 获取广告
     */
    public void loadHomeBanners(HashMap<String, Object> map) {
        // Each loader below calls the model method in its body rather than one sharing its name.
        // loadHomeBanners uses postAppAds, loadAppAds uses postAppPublish, loadAppPublish uses
        // postAppNotes and loadAppNotes uses postHomeFlag.
        getModel().postAppAds(map).subscribe(new AppAdObserver(this, context));
    }

    /**
     * 获取系列
     */
    public void loadAppAds(HashMap<String, Object> map) {
        getModel().postAppPublish(map).subscribe(new AppPubObserver(this, context));
    }

    /**
     * 获取通知
     */
    public void loadAppPublish(HashMap<String, Object> map) {
        getModel().postAppNotes(map).subscribe(new AppNotesObserver(this, context));
    }

    /**
     * 首页配置标识接口
     */
    public void loadAppNotes(HashMap<String, Object> map) {
        getModel().postHomeFlag(map).subscribe(new StringObserver(this, context));
    }

    public void loadAppVersion(HashMap<String, Object> map) {
        // AppVersionObserver is built without a context, unlike the other observers here.
        getModel().postAppVersion(map).subscribe(new AppVersionObserver(this));
    }

    public void loadWaitCritical(HashMap<String, Object> map) {
        // loadWaitCritical sends to postHomeConfig, and postHomeConfig below sends to
        // postWaitCritical.
        getModel().postHomeConfig(map).subscribe(new HomeConfigObserver(this, context));
    }

    public void loadNetRevisit(HashMap<String, Object> map) {
        // Requests the CA SDK configuration; CaSdkObserver stores and shows it.
        getModel().postDoctorCaSdk(map).subscribe(new CaSdkObserver(this, context));
    }

    public void postHomeConfig(HashMap<String, Object> map, List<HomeConfig> data) {
        // The caller's HomeConfig list travels with WaitCriticalObserver together with the reply.
        getModel().postWaitCritical(map).subscribe(new WaitCriticalObserver(this, context, data));

    }

    public void loadPubDetail(HashMap<String, Object> map, AppPubDto dto) {
        // FaceDoctorObserver is given dto alongside the postFaceDoctor reply.
        getModel().postFaceDoctor(map).subscribe(new FaceDoctorObserver(this, context, dto));
    }
}
