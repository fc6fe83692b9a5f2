/*
 * Screen for picking a province and city. initView builds two lists, and the presenter's area
 * request fills the province list through showProvinces. A province tap fills the city list, and a
 * city tap posts the choice on EventBus and finishes. When the caller passes 全国 as PRIVENCE, a
 * location lookup runs: permission check, GPS check with request code 2, then LocationCallbackImpl
 * writes the located city. The listener classes read and write fields that are package-private for
 * that reason.
 */
package com.landatro.doctormrb.ui.selectprivence;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.ui.selectprivence.a.CityAdapter;
import com.landatro.doctormrb.ui.selectprivence.a.ProvinceAdapter;
import com.landatro.doctormrb.ui.selectprivence.bean.AreaOpenServiceVo;
import com.landatro.doctormrb.ui.selectprivence.bean.AreaOpenVo;
import com.dorredor.baseframe.utils.ToastUtils;

import app.location.LocationCallback;
import app.location.LocationHelper;
import app.model.KeyValue;
import app.util.GpsUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectPrivenceActivity extends BaseAppMvpActivity<SelectPrivenceView, SelectPrivenceModel, SelectPrivencePresenter>
		implements SelectPrivenceView {

	@BindView(R.id.iv_reset_back)
	ImageView ivResetBack;
	@BindView(R.id.tv_cur_privence)
	TextView tvCurPrivence;
	@BindView(R.id.tv_re_locat)
	TextView tvReLocat;
	@BindView(R.id.tv_curpri_nohosptils)
	TextView tvCurpriNohosptils;
	@BindView(R.id.tv_top_title)
	TextView tvTopTitle;
	@BindView(R.id.privences_recycler)
	RecyclerView privencesRecycler;
	@BindView(R.id.citys_recycler)
	RecyclerView citysRecycler;
	@BindView(R.id.tv_adress)
	TextView tvAdress;
	@BindView(R.id.tv_cur_locat)
	TextView tvCurLocat;
	@BindView(R.id.iv_locat_point)
	ImageView ivLocatPoint;
	@BindView(R.id.tv_privence)
	TextView tvPrivence;
	@BindView(R.id.barrier)
	TextView barrier;
	@BindView(R.id.tv_city)
	TextView tvCity;
	@BindView(R.id.privence_city)
	ConstraintLayout privenceCity;
	@BindView(R.id.baseline)
	TextView baseline;
	@BindView(R.id.guideline)
	Guideline guideline;
	@BindView(R.id.constraintLayout)
	ConstraintLayout constraintLayout;
	@BindView(R.id.entire_countruy)
	TextView entireCountruy;
	/**
	 * Backing lists given to the adapters; the click listeners index provinces and cities by the
	 * tapped position.
	 */
	ArrayList<AreaOpenVo> provinces;
	ArrayList<AreaOpenServiceVo> cities;
	private ProvinceAdapter provinceAdapter;
	CityAdapter cityAdapter;
	/**
	 * Both start empty, so a city tap with no earlier province tap posts an empty province name
	 * rather than null.
	 */
	String selectedProvinceName = "";
	String selectedCityName = "";
	/**
	 * Kept so requestLocation can pass the same callback to the GPS check; onDestroy clears it.
	 */
	private LocationCallback locationCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Butter Knife uses SelectPrivenceActivity_ViewBinding to fill the @BindView fields and
		// route clicks to onViewClicked.
		ButterKnife.bind(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		locationCallback = null;
		// Stops any location work started by startLocation or onActivityResult.
		LocationHelper.stopLocation();//停止定位
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_slprivence;
	}

	@Override
	public SelectPrivencePresenter createPresenter() {
		return new SelectPrivencePresenter(this);
	}

	/**
	 * Called only from initView when PRIVENCE is 全国. The location request goes out before the
	 * permission check, and a grant leads to requestLocation through LocationPermissionCallback.
	 */
	private void startLocation(){
		locationCallback = new LocationCallbackImpl(this);//定位结果回调
		LocationHelper.requestLocation(locationCallback, this, false);//开始定位
		GpsUtils.checkLocationPermissions(this, tvReLocat, new LocationPermissionCallback(this));
	}

	/**
	 * Passes request code 2 with the stored callback; onActivityResult checks for that same code
	 * and starts location once GPS is enabled.
	 */
	final void requestLocation(){
		LocationHelper.checkGpsEnabled(this, 2, locationCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2 && LocationHelper.isGpsEnabled()){
			LocationHelper.startLocation();
		}
	}

	/**
	 * Request body for the area list; the model passes it through RequestParams.buildSignedParams
	 * and sends the result as JSON.
	 */
	private HashMap<String, Object> buildParams() {
		HashMap<String, Object> params = new HashMap<>();
		params.put("appCode", "YOUR_APP_CODE");
		return params;
	}

	@Override
	public void initData() {
		// Starts the area request; AreaListObserver delivers its result to showProvinces, which
		// needs the provinceAdapter that initView creates.
		presenter.requestAreas(buildParams());
	}

	@Override
	public void initView() {
		tvTopTitle.setText("选择省/市");
		// PRIVENCE is the caller's current choice. For 全国 the label shows 定位失败 with the re-locate
		// prompt until LocationCallbackImpl replaces it.
		String pri = getIntent().getStringExtra("PRIVENCE");
		if (pri.equals("全国")) {
			tvCurPrivence.setText("定位失败");
			tvReLocat.setVisibility(View.VISIBLE);
			tvCurPrivence.setText("定位失败");
			tvReLocat.setVisibility(View.VISIBLE);
			startLocation();

		} else
			tvCurPrivence.setText(pri);


		// The adapters get these lists and their click listeners before they are attached to the
		// RecyclerViews.
		provinces = new ArrayList<>();
		cities = new ArrayList<>();
		LinearLayoutManager provincesManager = new LinearLayoutManager(this);
		LinearLayoutManager cityManager = new LinearLayoutManager(this);
		provinceAdapter = new ProvinceAdapter(this, provinces);
		cityAdapter = new CityAdapter(this, cities);
		privencesRecycler.setLayoutManager(provincesManager);
		citysRecycler.setLayoutManager(cityManager);
		provinceAdapter.setSelectListener(new ProvinceClickListener(this));
		cityAdapter.setSelectListener(new CityClickListener(this));
		privencesRecycler.setAdapter(provinceAdapter);
		citysRecycler.setAdapter(cityAdapter);

	}

	@OnClick({R.id.entire_countruy, R.id.iv_reset_back, R.id.tv_cur_privence})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_reset_back:
				finish();
				break;
			//全国
			case R.id.entire_countruy:
				// Empty province and city names stand for the whole-country choice.
				EventBus.getDefault().post(new KeyValue("SELECT_CITY", "", ""));
				finish();
				break;
			case R.id.tv_cur_privence:
				// A tap on the current-location label only shows its text in a long toast.
				ToastUtils.showLong(tvCurPrivence.getText());
				break;
		}
	}

	@Override
	public void showProvinces(List<AreaOpenVo> list) {
		// A null or empty list is ignored, so the adapter keeps its earlier data.
		if (list != null && list.size() > 0)
			provinceAdapter.setData(list);
	}

}
