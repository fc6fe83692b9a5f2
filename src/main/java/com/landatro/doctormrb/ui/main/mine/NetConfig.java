/*
 * Shows a network settings screen with a back button and a single persisted on/off switch. The
 * switch state lives in default shared preferences under "surecheckwlan" and defaults to false.
 * The icon is set from that flag on creation and after each toggle. The screen has no presenter.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.dorredor.baseframe.utils.SpUtils;

public class NetConfig extends BaseAppMvpActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.sureCheckWlan)
    ImageView sureCheckWlan;
    @BindView(R.id.iv_reset_back)
    ImageView ivResetBack;

    @Override
    public int getLayoutId() {
        return R.layout.net_config_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind locates NetConfig_ViewBinding by class name. The switch must be bound
        // before the icon can be set below.
        ButterKnife.bind(this);
        // An unset flag reads as false, so a first launch shows wlan_off.
        if (SpUtils.getDefault().getBoolean("surecheckwlan", false)) {
            sureCheckWlan.setImageResource(R.drawable.wlan_on);
        } else {
            sureCheckWlan.setImageResource(R.drawable.wlan_off);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen runs with no presenter, so nothing may call into one.
        return null;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("网络设置");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_reset_back, R.id.sureCheckWlan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reset_back:
                finish();
                break;
            case R.id.sureCheckWlan:
                // Toggles by writing the negation of the stored value, then reads it back to
                // choose the icon. For example, stored false is written as true, reread as true,
                // and the icon becomes wlan_on.
                SpUtils.getDefault().putBoolean2("surecheckwlan", !SpUtils.getDefault().getBoolean("surecheckwlan", false));
                if (SpUtils.getDefault().getBoolean("surecheckwlan", false)) {
                    sureCheckWlan.setImageResource(R.drawable.wlan_on);
                } else {
                    sureCheckWlan.setImageResource(R.drawable.wlan_off);
                }
                break;
        }
    }
}
