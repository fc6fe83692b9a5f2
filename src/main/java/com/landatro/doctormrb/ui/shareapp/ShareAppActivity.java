/*
 * Screen with a fixed title, a text built from a format string resource with "APP" as its
 * argument, and a QR image loaded from a URL passed in the launching Intent.
 * ShareAppActivity_ViewBinding fills the four view fields. initView makes the back row finish the
 * screen, and initData fills the text and starts the image load.
 */
package com.landatro.doctormrb.ui.shareapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseAppActivity;
import com.landatro.doctormrb.common.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorredor.baseframe.utils.ResourceUtils;

public class ShareAppActivity extends BaseAppActivity {
  @BindView(R.id.ll_go_back)
  LinearLayout llGoBack;
  @BindView(R.id.tv_share_app)
  TextView tvShareApp;
  @BindView(R.id.iv_appShare)
  ImageView ivAppShare;
  @BindView(R.id.tv_top_title)
  TextView tvTopTitle;

  @Override
  public int getLayoutId() {
    return R.layout.activity_share_app;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView() {
    tvTopTitle.setText("推荐用户使用");
    llGoBack.setOnClickListener(
        (view) -> {
          finish();
        });
  }

  @Override
  public void initData() {
    tvShareApp.setText(String.format(ResourceUtils
        .getString2(R.string.txt_share_app), "APP"));
    // When this extra is missing or empty, nothing is loaded and the image view keeps whatever the
    // layout gives it.
    String app_download_qr_url = getIntent().getStringExtra("app_download_qr_url");
    if (!TextUtils.isEmpty(app_download_qr_url)) {
      // Glide refuses to start a load for a destroyed activity, so the load is attempted only
      // while the activity is reported alive.
      if (CommonUtils.isActivityAlive(this)) {
        Glide.with(this)
            .load(app_download_qr_url)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(ivAppShare);
      }
    }
  }
}
