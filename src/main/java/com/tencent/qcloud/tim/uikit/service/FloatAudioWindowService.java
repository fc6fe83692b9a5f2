/*
 * Shows a draggable floating avatar window for an ongoing audio call, also kept visible on the
 * desktop. onCreate inflates the layout first, which onBind relies on: onBind reads the "userId"
 * extra, copies that user's avatar bitmap from the shared audio layout manager in Contants, sets
 * Contants.isShowFloatWindow and builds the FloatWindow. Tapping the window reopens the audio call
 * activity, and the position listener swaps the background as the window meets a screen edge.
 * onDestroy tears the window down and clears the flag.
 */
package com.tencent.qcloud.tim.uikit.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Binder;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.TRTCAudioLayout;
import com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.TRTCAudioLayoutManager;
import com.tencent.qcloud.tim.uikit.Contants;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.ViewStateListener;

public class FloatAudioWindowService extends Service {
    ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            // Guards against position updates arriving while no layout exists, as after onDestroy
            // nulls it.
            if (mFloatingLayout == null) {
                return;
            }
            int windowWidth = ScreenUtil.getScreenWidth(getApplicationContext());

            // Edge choice example: on a 1080 px wide screen with a 288 px wide window, x = 0 picks
            // the left-edge drawable, only x = 792 picks the right-edge one, and any other x picks
            // the all-round one.
            if (x == 0) {
                mFloatingLayout.setBackgroundResource(R.drawable.white_radius_left_10);
            } else if (x == (windowWidth - mFloatingLayout.getWidth())) {
                mFloatingLayout.setBackgroundResource(R.drawable.white_radius_right_10);
            } else {
                mFloatingLayout.setBackgroundResource(R.drawable.white_radius_10);
            }
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void onMoveAnimStart() {
        }

        @Override
        public void onMoveAnimEnd() {
        }

        @Override
        public void onBackToDesktop() {
        }
    };
    private View mFloatingLayout;
    private String currentBigUserId;
    private ImageView mTXCloudAudioView;

    /**
     * Reuses the user's existing call layout or allocates one, then copies only its current bitmap
     * into the float image, so later avatar changes are not followed. The avatar drawable must be
     * a BitmapDrawable for the cast to succeed, and Contants.mAudioViewLayout must already be set;
     * a null bitmap leaves the float image as inflated.
     */
    private void findAudioView(String bigUserId) {
        TRTCAudioLayoutManager trtcAudioLayoutManager = Contants.mAudioViewLayout;
        TRTCAudioLayout trtcAudioLayout = trtcAudioLayoutManager.findAudioCallLayout(bigUserId);
        if (trtcAudioLayout == null) {
            trtcAudioLayout = trtcAudioLayoutManager.allocAudioCallLayout(bigUserId);
        }
        if (trtcAudioLayout != null) {
            Bitmap b = ((BitmapDrawable) trtcAudioLayout.getImageView().getDrawable()).getBitmap();
            if (b != null) {
                mTXCloudAudioView.setImageBitmap(b);
            }
        }
    }

    private void initFloating() {
        // Needs initWindow to have run, since it looks up views inside mFloatingLayout.
        mTXCloudAudioView = (ImageView) mFloatingLayout.findViewById(R.id.img_head);
        findAudioView(currentBigUserId);
        //控制悬浮窗是否显示
        Contants.isShowFloatWindow = true;
        mFloatingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FloatAudioWindowService.this, TRTCAudioCallActivity.class);
                // A service has no activity task of its own, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        FloatWindow.B builder = FloatWindow.with(getApplicationContext());
        builder.setView(mFloatingLayout);
        builder.setWidth(ScreenUtil.dip2px(96));
        builder.setHeight(ScreenUtil.dip2px(136));
        builder.setMoveType(3, 0, 0);
        builder.setX(100);
        builder.setY(1, 0.3f);
        // Keeps the floating window showing when the user goes back to the desktop.
        builder.setDesktopShow(true);
        builder.setViewStateListener(mViewStateListener);
        builder.build();
    }

    private void initWindow() {
        mFloatingLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.alert_float_audio_layout, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is the only path that builds the window; starting the service without binding
        // only inflates the layout.
        currentBigUserId = intent.getStringExtra("userId");
        initFloating();
        return new MyBinder();
    }

    /**
     * Local binder that hands callers in the same process the service instance itself.
     */
    public class MyBinder extends Binder {
        public FloatAudioWindowService getService() {
            return com.tencent.qcloud.tim.uikit.service.FloatAudioWindowService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWindow();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the library's floating window before dropping the view; the flag is reset only
        // when a layout existed.
        FloatWindow.destroy();
        if (mFloatingLayout != null) {
            mFloatingLayout = null;
            Contants.isShowFloatWindow = false;
        }
    }
}
