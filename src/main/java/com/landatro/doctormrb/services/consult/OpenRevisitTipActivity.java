/*
 * Screen where a doctor without access to a service can apply to have it opened. onCreate binds
 * the views, then initViews sets the title from the saved servemodule preference. The intent's
 * code extra then chooses between an apply state and an already-applied state. The apply button
 * posts a signed request with OkGo on an IO thread and delivers the result on the main thread to
 * OpenRevisitObserver, which shows a toast and finishes the screen on success.
 */
package com.landatro.doctormrb.services.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.lzy.okgo.request.PostRequest;
import com.dorredor.baseframe.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import java.util.HashMap;

public class OpenRevisitTipActivity extends FragmentActivity {

  @BindView(R.id.ll_back) LinearLayout llBack;
  @BindView(butterknife.R.id.title) TextView title;
  @BindView(io.rong.callkit.R.id.content) TextView content;
  @BindView(R.id.bt_app) TextView btApp;
  @BindView(R.id.bt_success_back) TextView btSuccessBack;
  @BindView(R.id.bt_back) TextView btBack;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_opne_revisit_tip);
    ButterKnife.bind(this);

    initViews();
  }

  private void initViews() {
    // All three back controls only close the screen, with no request.
    llBack.setOnClickListener(v -> finish());
    btSuccessBack.setOnClickListener(v -> finish());
    btBack.setOnClickListener(v -> finish());

    btApp.setOnClickListener(v -> submitApply());

    String open = getIntent().getStringExtra("code");

    String type;
    // Any servemodule value other than the two consult keys falls back to the revisit wording.
    switch (SpUtils.getDefault().getString("servemodule")) {
      case "servemodule_pharconsult":
        type = "药师问诊";
        break;
      case "servemodule_consult":
        type = "在线问诊";
        break;
      default:
        type = "在线复诊";
        break;
    }

    title.setText("开通" + type + "服务");
    if (open != null) {
      // Codes "1" and "2" show the no-permission text together with the apply and back buttons.
      // Code "5" means an application was already sent, so it hides apply and shows only the
      // success-back button. A null or other code keeps the layout's defaults.
      switch (open) {
        case "1":
        case "2":
          content.setText("您当前没有该服务使用权限，如需使用请点击下方申请按钮进行申请 \n（账号开通后请重新登录）");
          btApp.setVisibility(View.VISIBLE);
          btSuccessBack.setVisibility(View.GONE);
          btBack.setVisibility(View.VISIBLE);
          break;
        case "5":
          btApp.setVisibility(View.GONE);
          btSuccessBack.setVisibility(View.VISIBLE);
          // INVISIBLE, unlike GONE, keeps btBack's space in the layout.
          btBack.setVisibility(View.INVISIBLE);
          content.setText("您已成功提交过申请，无需重复提交，请耐心等待开通服务短信通知。");
          break;
      }
    }
  }

  /**
   * The endpoint array holds the path at index 0 and the api-version header value at index 1. Each
   * tap sends a new request.
   */
  private void submitApply(){
    HashMap<String, Object> params = new HashMap<>();
    // The cached user and its open hospital info must be non-null here, or building the params
    // throws.
    LoginDto dto = CacheManager.getInstance().getUser();

    params.put("hospitalNo", dto.getOpenHospitalInfo().getHospitalNo());
    params.put("userId", dto.getUserId());
    // hospitalNo and userId come from the cached login, while appCode is a fixed value. The whole
    // map is signed by buildSignedParams before it is sent as JSON.
    params.put("appCode", "491005905_2");

    ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.furthApplyOpenAuth[0]))
        .headers("api-version", ApiEndpoints.furthApplyOpenAuth[1]))
        .upJson(RequestParams.buildSignedParams(params)))
        .converter(new OpenConverterSubscriber(this)))
        .adapt(new ObservableBody()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new OpenRevisitObserver(this, this));
  }
}
