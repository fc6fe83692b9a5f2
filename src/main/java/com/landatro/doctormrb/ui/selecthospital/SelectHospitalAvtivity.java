/*
 * Android screen that lists hospitals page by page and lets the user pick one. It asks for
 * location at start, and the location listener stores province and city and loads the first page.
 * A SELECT_CITY event, a reload click or no location also reset pageNum to 1 and reload through
 * the presenter. Replies return through showHospitals, which replaces the list, appendHospitals,
 * which extends it, or showLoadError. What an item click does depends on the stored selection
 * mode, and mode "3" ends in onUpdateSuccess, which saves the login and opens the home screen.
 */
package com.landatro.doctormrb.ui.selecthospital;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.ui.hospital.HospitalAcyivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.ui.selecthospital.adapter.HospitalAdapter;
import com.landatro.doctormrb.ui.selecthospital.bean.HospitalInfoVo;
import com.landatro.doctormrb.ui.selecthospital.bean.PageInfoOfHospitalInfoVo;
import com.landatro.doctormrb.ui.selecthospital.bean.UpdateHospitalInfo;
import com.landatro.doctormrb.ui.selectprivence.SelectPrivenceActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import app.model.KeyValue;
import app.util.GpsUtils;
import app.location.LocationCallback;
import app.location.LocationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectHospitalAvtivity extends BaseAppMvpActivity<SelectHospitalView, SelectHospitalModel, SelectHospitalPresenter>
        implements SelectHospitalView, HospitalAdapter.ItemClickListener {
    /**
     * Request code passed to the GPS check. onActivityResult ignores results carrying any other
     * code.
     */
    final int gotoGpsService = 1;
    /**
     * Location callback created in initView and reused when permission is granted. onDestroy sets
     * it to null.
     */
    LocationCallback pickerCallback;
    @BindView(R.id.iv_reset_back)
    ImageView ivResetBack;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.select_hospital_recycler)
    XRecyclerView selectHospitalRecycler;
    @BindView(R.id.iv_data_abnormal)
    ImageView ivDataAbnormal;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_afresh_load)
    TextView tvAfreshLoad;
    @BindView(R.id.resource_commonality)
    ConstraintLayout re_commonality;
    @BindString(R.string.entire_counstry)
    String entire_counstry;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * hospitals is handed to the adapter when it is created and afterwards only changed in place,
     * each time followed by notifyDataSetChanged.
     */
    private HospitalAdapter adapter;
    private List<HospitalInfoVo> hospitals;
    /**
     * Read from the sl_hospital preference. Item clicks use it to choose the action: "0" opens the
     * hospital page, "1" posts the pick on EventBus, "2" returns it as a result and "3" sends an
     * update.
     */
    private String selectMode;
    private String userId;
    private LoginDto loginDto;

    /**
     * Paging and region state, also written by the location listener. An empty province and city
     * are what the nationwide and no-location loads send.
     */
    int pageNum = 1;
    /**
     * Set only by showHospitals, from the pages count of a replacing response.
     */
    int totalPages = 1;
    String province = "";
    String city = "";
    /**
     * Read from the is_hospital_login preference in initView and sent as isHospitalLogin in every
     * page request.
     */
    private String hospitalLoginFlag = "";

    /**
     * Body of the hospital update request. userId is filled only in mode "3", which is also the
     * only mode that calls this.
     */
    private HashMap<String, Object> buildHospitalParams(String hospitalNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "491005905_2");
        params.put("hospitalNo", hospitalNo);
        params.put("userId", userId);
        return params;
    }

    /**
     * Handles a region pick sent as a SELECT_CITY event, with the province in value and the city
     * in extra. An empty city means the whole country, so both filters are cleared and the label
     * reads 全国. Otherwise both filters are stored and the city is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(KeyValue event) {
        if (TextUtils.equals(event.key, "SELECT_CITY")) {
            String selectProvince = (String) event.value;
            String selectCity = (String) event.extra;
            if (TextUtils.isEmpty(selectCity)) {
                tvAdress.setText("全国");
                province = "";
                city = "";
            } else {
                province = selectProvince;
                city = selectCity;
                tvAdress.setText(selectCity);
            }
            // Load type "0" replaces the list instead of appending to it, from the region's first page.
            pageNum = 1;
            presenter.loadHospitals("0", buildPageParams(pageNum, province, city));
        }
    }

    /**
     * Builds one page request of 10 hospitals with the name and number filters left empty. Since
     * the first load uses pageNum 1, a call with 2, "", "" asks for items 11 to 20 of the
     * unfiltered list.
     */
    final HashMap<String, Object> buildPageParams(int pageNum, String fromProvince, String fromCity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "491005905_2");
        params.put("city", fromCity);
        params.put("hospitalName", "");
        params.put("hospitalNo", "");
        params.put("isHospitalLogin", hospitalLoginFlag);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("province", fromProvince);
        return params;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_slhospital;
    }

    /** Shows the text with the left and right icons whose flags are on. */
    private void setTextWithIcons(TextView textView, String text, boolean showLeft, int leftRes,
                                  boolean showRight, int rightRes) {
        textView.setText(text);
        // A resource id of 0 leaves that side without a drawable, and the top and bottom sides
        // stay empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(showLeft ? leftRes : 0, 0, showRight ? rightRes : 0, 0);
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister in onDestroy. Without it, EventBus would
        // keep posting to a finished activity.
        EventBus.getDefault().register(this);
        selectMode = SpUtils.getDefault().getString("sl_hospital");
        hospitalLoginFlag = SpUtils.getDefault().getString("is_hospital_login");
        tvTopTitle.setText("选择医院");
        // The label starts as the nationwide string with a location icon on the left and an arrow
        // on the right. A location fix or a picked region replaces the text.
        setTextWithIcons(tvAdress, entire_counstry, true, R.mipmap.ico_location_white, true, R.mipmap.ico_arrowup);
        // Only mode "3" needs the user id and the cached login, because only that mode sends an
        // update and reaches onUpdateSuccess.
        if (selectMode.equals("3")) {
            userId = getIntent().getStringExtra("userId");
            loginDto = CacheManager.getInstance().getUser();
        }

        // Location is requested at once, and again through the GPS check once permission is
        // granted. Both paths use this same callback, and each of its replies resets to page 1 and
        // reloads.
        pickerCallback = new HospitalLocationListener(this);
        LocationHelper.requestLocation(pickerCallback, this, false);
        GpsUtils.requestLocationPermission(this, new LocationReadyListener(this));

        //数据结构
        hospitals = new ArrayList<>();
        adapter = new HospitalAdapter(hospitals, this);
        selectHospitalRecycler.setLayoutManager(new LinearLayoutManager(this));
        selectHospitalRecycler.setAdapter(adapter);
        selectHospitalRecycler.setLoadingListener(new HospitalRefreshListener(this));
        adapter.setItemClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != gotoGpsService) {
            return;
        }

        // The result code is not checked: the current GPS state alone decides whether collection
        // starts.
        if (LocationHelper.isGpsEnabled()) {
            // 启动采集数据
            LocationHelper.startLocation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Copies the returned hospital fields into the cached login. When the login has no hospital
     * info it creates one first; otherwise it updates the existing one. It then saves the login,
     * sets is_login to 1, opens the home screen with the login in its extras and closes this
     * screen.
     */
    @Override
    public void onUpdateSuccess(UpdateHospitalInfo response) {
        if (loginDto.getOpenHospitalInfo() == null) {
            LoginDto.OpenHospitalInfo openHospitalInfo = new LoginDto.OpenHospitalInfo();
            openHospitalInfo.setHospitalNo(response.getHospitalNo());
            openHospitalInfo.setHospitalName(response.getHospitalName());
            openHospitalInfo.setHospitalIcon(response.getHospitalIcon());
            openHospitalInfo.setEventName(response.getEventName());
            openHospitalInfo.setEmrVerify(response.getEmrVerify());
            openHospitalInfo.setHisVerify(response.getHisVerify());
            openHospitalInfo.setHospitalAccountFlag(response.getHospitalAccountFlag());
            openHospitalInfo.setHospitalpubStatus(response.getHospitalpubStatus());
            openHospitalInfo.setHospitalServiceStatus(response.getHospitalServiceStatus());
            openHospitalInfo.setStatus(response.getStatus());
            loginDto.setOpenHospitalInfo(openHospitalInfo);
        } else {
            loginDto.getOpenHospitalInfo().setEmrVerify(response.getEmrVerify());
            loginDto.getOpenHospitalInfo().setHisVerify(response.getHisVerify());
            loginDto.getOpenHospitalInfo().setHospitalNo(response.getHospitalNo());
            loginDto.getOpenHospitalInfo().setHospitalName(response.getHospitalName());
            loginDto.getOpenHospitalInfo().setHospitalIcon(response.getHospitalIcon());
            loginDto.getOpenHospitalInfo().setEventName(response.getEventName());
            loginDto.getOpenHospitalInfo().setHospitalAccountFlag(response.getHospitalAccountFlag());
            loginDto.getOpenHospitalInfo().setHospitalpubStatus(response.getHospitalpubStatus());
            loginDto.getOpenHospitalInfo().setHospitalServiceStatus(response.getHospitalServiceStatus());
            loginDto.getOpenHospitalInfo().setStatus(response.getStatus());
        }
        CacheManager.getInstance().saveUser(loginDto);
        ToastUtils.showLong("更新成功");
        SpUtils.getDefault().putString2("is_login", "1");
        Intent intent = new Intent(SelectHospitalAvtivity.this, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("loginDto", loginDto);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, stops location updates and drops the stored callback
        // reference.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocationHelper.stopLocation();
        pickerCallback = null;
    }

    @OnClick({R.id.iv_reset_back, R.id.tv_top_title, R.id.tv_adress, R.id.tv_afresh_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reset_back:
                finish();
                break;
            case R.id.tv_adress:
                Intent intent = new Intent(this, SelectPrivenceActivity.class);
                // Hands the current label, with any 市 suffix removed, to the province screen.
                intent.putExtra("PRIVENCE", tvAdress.getText().toString().replace("市", ""));
                startActivity(intent);
                break;
            case R.id.tv_afresh_load:
                ToastUtils.showLong("重新加载");
                // Reload ignores the current region and asks for the first page with no province
                // or city, replacing the list.
                pageNum = 1;
                presenter.loadHospitals("0", buildPageParams(pageNum, "", ""));
                break;
            // The title is bound to this handler but has no case, so clicks on it end here.
            default:
                break;
        }
    }

    @Override
    public SelectHospitalPresenter createPresenter() {
        return new SelectHospitalPresenter(this);
    }

    @Override
    public void appendHospitals(PageInfoOfHospitalInfoVo response) {
        // A later page is added after the existing items. totalPages is updated only when
        // showHospitals replaces the list.
        hospitals.addAll(response.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError() {
        // Switches the shared status panel to its failure form with the reload button visible.
        // Items already in the list stay.
        tvData.setText("加载失败");
        tvAfreshLoad.setVisibility(View.VISIBLE);
        re_commonality.setVisibility(View.VISIBLE);
        ivDataAbnormal.setBackgroundResource(R.drawable.iv_reload_load);
    }

    void openPicker(LocationCallback callback) {
        // Passing gotoGpsService lets onActivityResult recognise a result started under this code.
        LocationHelper.checkGpsEnabled(this, gotoGpsService, callback);
    }

    @Override
    public void showHospitals(PageInfoOfHospitalInfoVo response) {
        // A non-empty page hides the status panel and replaces the list. An empty page keeps the
        // old items and shows the panel with the no-data image and no reload button.
        totalPages = response.getPages();
        if (response.getList().size() > 0) {
            re_commonality.setVisibility(View.GONE);
            hospitals.clear();
            hospitals.addAll(response.getList());
            adapter.notifyDataSetChanged();
        } else {
            re_commonality.setVisibility(View.VISIBLE);
            tvAfreshLoad.setVisibility(View.GONE);
            ivDataAbnormal.setBackgroundResource(R.drawable.iv_datais_null);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click position is used directly as an index into hospitals.
        HospitalInfoVo hp = hospitals.get(position);
        if (selectMode.equals("1")) {
            // Mode "1" stops location, posts the hospital as SELECT_HOSPITAL and closes.
            LocationHelper.stopLocation();
            EventBus.getDefault().post(new KeyValue("SELECT_HOSPITAL", hp));
            finish();
        } else if (selectMode.equals("0")) {
            Intent intent = new Intent(SelectHospitalAvtivity.this, HospitalAcyivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("hospitalDto", hp);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (selectMode.equals("2")) {
            Intent intent = buildResultIntent(hp);
            // Mode "2" returns the hospital JSON with result code 4 and closes.
            setResult(4, intent);
            finish();
        } else if (selectMode.equals("3")) {
            // Mode "3" only sends the update. Navigation happens later in onUpdateSuccess, and
            // only if the reply carries data.
            presenter.updateHospital(buildHospitalParams(hp.getHospitalNo()));
        }
    }

    private Intent buildResultIntent(HospitalInfoVo hp) {
        // Packs hospital number, name and the two verify fields into a fastjson string under the
        // editHosData extra.
        JSONObject json = new JSONObject();
        json.put("hospitalNo", hp.getHospitalNo());
        json.put("hospitalName", hp.getHospitalName());
        json.put("emrVerify", hp.getEmrVerify());
        json.put("hisVerify", hp.getHisVerify());

        String data = json.toJSONString();
        Bundle bundle = new Bundle();
        bundle.putString("editHosData", data);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        return intent;
    }
}
