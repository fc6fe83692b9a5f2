package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.landatro.doctormrb.ui.main.home.bean.HomeConfig;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.a_2;
import com.dorredor.baseframe.utils.SpUtils;

import java.util.HashMap;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeView, HomeModel> {

    public HomePresenter(a_2 lifecycle) {
        super(lifecycle);
    }

    @Override
    public HomeModel createModel(a_2 lifecycle) {
        return new HomeModel(lifecycle);
    }

    @Override
    public HomeModel createModel(BaseMvpActivity activity) {
        // Gives no model for an activity. HomeModel is built only from the lifecycle argument.
        return null;
    }

    /**
     * 获取科室信息
     */
    public void b(HashMap<String, Object> map) {
        getModel().postDoctorDepts(map).a(new DoctorDeptObserver(this, context));
    }

    /**
     * Passes loginDto on to TokenObserver along with the token request.
     */
    public void b(LoginDto loginDto){
        getModel().getToken().a(new TokenObserver(this, context, loginDto));
    }


    /**
     * 获取医生信息
     */
    public void a(LoginDto loginDto){
        // getDoctorPer takes String values, so this map is typed String, unlike the Object map in
        // c.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", loginDto.getUserId());
        // getOpenHospitalInfo() must be non-null, or this throws NullPointerException.
        map.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        // serviceCode comes from the saved CurrentServiceCode preference, not from loginDto.
        map.put("serviceCode", SpUtils.getDefault().getString("CurrentServiceCode"));
        getModel().getDoctorPer(map).a(new DoctorPerObserver(this, context));

    }

    /**
     * Sends the same user and hospital fields as a, but with no serviceCode. The result is shown
     * through ProfileObserver.
     */
    public void c(LoginDto loginDto){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", loginDto.getUserId());
        map.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        getModel().postDoctorPer(map).a(new ProfileObserver(this, context));
    }

    /**
     * 服务状态
     */
    public void d(HashMap<String, Object> map) {
        getModel().postServiceStatus(map).a(new ServiceStatusObserver(this, context));
    }

    /**
     * 获取广告
     */
    public void e(HashMap<String, Object> map) {
        getModel().postAppAds(map).a(new AppAdObserver(this, context));
    }

    /**
     * 获取系列
     */
    public void f(HashMap<String, Object> map) {
        getModel().postAppPublish(map).a(new AppPubObserver(this, context));
    }

    /**
     * 获取通知
     */
    public void g(HashMap<String, Object> map) {
        getModel().postAppNotes(map).a(new AppNotesObserver(this, context));
    }

    /**
     * 首页配置标识接口
     */
    public void h(HashMap<String, Object> map) {
        getModel().postHomeFlag(map).a(new StringObserver(this, context));
    }

    public void i(HashMap<String, Object> map) {
        // AppVersionObserver takes no context, unlike the other observers built here.
        getModel().postAppVersion(map).a(new AppVersionObserver(this));
    }

    public void c(HashMap<String, Object> map) {
        getModel().postHomeConfig(map).a(new HomeConfigObserver(this, context));
    }

    public void a(HashMap<String, Object> map) {
        getModel().postDoctorCaSdk(map).a(new CaSdkObserver(this, context));
    }

    public void a(HashMap<String, Object> map, List<HomeConfig> data) {
        // data goes to WaitCriticalObserver unchanged, for use with the response.
        getModel().postWaitCritical(map).a(new WaitCriticalObserver(this, context, data));

    }

    public void a(HashMap<String, Object> map, AppPubDto dto) {
        // dto goes to FaceDoctorObserver unchanged, for use with the response.
        getModel().postFaceDoctor(map).a(new FaceDoctorObserver(this, context, dto));
    }
}
