/*
 * Shows a notice that a service cannot be opened for this doctor. The service name comes from the
 * saved servemodule preference and goes into the title. The intent's code extra picks the body
 * text: "1" says the hospital does not support the service, and "2" asks the user to contact the
 * internet office.
 */
package com.landatro.doctormrb.services.consult;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorredor.baseframe.utils.SpUtils;

import io.rong.callkit.R;

public class HisTipActivity extends FragmentActivity {

  @BindView(com.JXZLDoctor.hessian.R.id.ll_back) LinearLayout llBack;
  @BindView(butterknife.R.id.title) TextView title;
  @BindView(R.id.content) TextView content;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.JXZLDoctor.hessian.R.layout.activity_histip);
    // The views must exist before they are bound, so bind runs after setContentView.
    ButterKnife.bind(this);

    initViews();
  }

  private void initViews() {
    llBack.setOnClickListener(v -> finish());

    String code = getIntent().getStringExtra("code");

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
    // A null code, or any code other than "1" or "2", leaves the layout's own content text.
    if (code != null) {
      switch (code) {
        case "1":
          content.setText("医院暂不支持" + type + "服务");
          break;
        case "2":
          content.setText("您暂时无法使用" + type + "服务，请联系互联网办公室");
          break;
      }
    }
  }
}
