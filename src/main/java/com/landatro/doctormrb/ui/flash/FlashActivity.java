/*
 * Splash screen that decides where the app goes at launch. initView picks a logo for the screen
 * ratio, clears two stored values and reads the stored login status. It initialises AppHelper once
 * the user has agreed and records push launches. Then it either navigates at once or starts a skip
 * countdown. navigateNext opens HomeActivity only when the status is "1" and a cached user has
 * open hospital info; otherwise it opens LoginActivity. On the countdown path a Timer drives the
 * label and a Handler drives the delayed jump. Tapping the label cancels the jump and navigates at
 * once.
 */
package com.landatro.doctormrb.ui.flash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.ui.login.LoginActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.untils.AppHelper;
import com.dorredor.baseframe.utils.RomUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class FlashActivity extends BaseAppMvpActivity<FlashView, FlashPresenter, FlashPresenterFactory> implements FlashView {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private boolean agreedPolicy;

    @Override
    public FlashPresenterFactory createPresenter() {
        return new FlashPresenterFactory(this);
    }

    private Handler handler;
    private Runnable navigateRunnable;

    private LoginDto loginDto;
    private String loginStatus;

    /**
     * Shared with CountdownTickRunnable, which decrements it once per second.
     */
    int countdown = 4;
    Timer timer = new Timer();
    /**
     * While false, startCountdown navigates immediately and no timer or handler is started.
     */
    private boolean countdownEnabled = false;

    @Override
    public void initView() {
        // Height over width at or below 1.78 selects the 1080x1920 image. For example, 1920/1080
        // is about 1.778. Taller screens keep the layout's own image.
        if (getScreenRatio() <= 1.78) {
            ivLogo.setImageResource(io.rong.callkit.R.drawable.bg_flash_default_1080x1920);
        }
        SpUtils.getDefault().putString2("is_loading", "");
        SpUtils.getDefault().putString2("servemodule", "");
        // Must be read before startCountdown, which may call navigateNext right away and relies on
        // this value.
        loginStatus = SpUtils.getDefault().getString("is_login");
        if(AppHelper.isAgreed()) {
            AppHelper.getInstance().init(getApplication());
        }
        // The steps below still run after an immediate navigation, because startActivity and
        // finish do not end this method.
        startCountdown();
        agreedPolicy = SpUtils.getDefault().getString("agree_read", "").equals("agreeread");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // On a push launch a flag is stored, along with the params query value of the intent data.
        if(isPushLaunch()) {
            SpUtils.getDefault().putBoolean2("push_launcher", true);
            SpUtils.getDefault().putString2("pushMsg",getIntent().getData().getQueryParameter("params"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //预加载common bundle
        com.landatro.doctormrb.rn.PreLoadRnBundle.RootViewCache.preloadBundle(this, "MocireDoctor");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.flash_activity;
    }

    /**
     * A status other than empty, "0" or "1" starts no activity and leaves the splash open.
     */
    final void navigateNext() {
        if (TextUtils.isEmpty(loginStatus)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if (loginStatus.equals("0")) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if (loginStatus.equals("1")) {
            loginDto = CacheManager.getInstance().getUser();
            // A cached user without open hospital info is sent to login again.
            if (loginDto != null && loginDto.getOpenHospitalInfo() != null) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("ticket_login", "0");
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
    }

    private double getScreenRatio() {
        Display display = getWindowManager().getDefaultDisplay();
        double screenWidth = display.getWidth();
        double screenHeight = display.getHeight();
        // The ratio follows the current orientation. In landscape it is below 1, so the 1.78 check
        // passes.
        return screenHeight / screenWidth;
    }

    private void startCountdown() {
        if(countdownEnabled) {
            // The first tick comes after one second, then one every second. The jump after three
            // seconds lands around the third tick, which shows 1.
            timer.schedule(countdownTask, 1000, 1000);
            handler = new Handler();
            // The runnable is kept so onViewClicked can remove it.
            handler.postDelayed(navigateRunnable = new FlashActivityNavigateRunnable(this), 3000);
        } else {
            navigateNext();
        }
    }

    private boolean isPushLaunch() {
        // True only when RomUtils reports "sys_emui" and the intent has data with the scheme
        // hmspushscheme. initView then reads the params value from that data.
        return "sys_emui".equals(RomUtils.getRomType()) && getIntent() != null && getIntent().getData() != null && !StringUtils.isEmpty(getIntent().getScheme()) && getIntent().getScheme().equals("hmspushscheme");
    }

    /**
     * Created with the activity, before initView. A TimerTask can be scheduled only once, so
     * startCountdown must not run its timer path twice.
     */
    TimerTask countdownTask = new CountdownTimerTask(this);

    @OnClick(R.id.tv_time)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_time) {
            // On the immediate path no handler or runnable exists, hence the null checks.
            if(navigateRunnable != null && handler != null){
                handler.removeCallbacks(navigateRunnable);
            }
            navigateNext();
        }
    }
}
