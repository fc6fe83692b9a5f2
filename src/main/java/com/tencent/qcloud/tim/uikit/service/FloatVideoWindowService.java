/*
 * Shows a draggable floating video window for an ongoing call, also kept visible on the desktop.
 * onCreate inflates the layout first; onBind then reads the "userId" extra and initFloating moves
 * that user's live rendering surface out of the call screen's layout into the floating
 * TXCloudVideoView, sets Contants.isShowFloatWindow and builds the FloatWindow. Tapping the window
 * reopens the video call activity, and the position listener swaps the background as the window
 * meets a screen edge. onDestroy tears the window down and clears the flag.
 */
package com.tencent.qcloud.tim.uikit.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.liteav.renderer.TXCGLSurfaceView;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.Contants;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.ViewStateListener;

public class FloatVideoWindowService extends Service {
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
    private TXCloudVideoView mTXCloudVideoView; // tx渲染画面的view

    /**
     * Moves, not copies, the chosen user's surface, so while the float shows it the call screen's
     * layout no longer holds that surface. It looks the user up in Contants.mVideoViewLayout,
     * allocating a layout if the found one has no video view. The local user, matched against
     * Contants.currentUserID (which must be non-null), is rendered on a GL surface view; a remote
     * user on a TextureView.
     */
    private void findVideoView(String newUserId) {
        TRTCVideoLayoutManager layoutManager = Contants.mVideoViewLayout;
        // Empties the float view first so surfaces from an earlier call of this method do not pile
        // up.
        mTXCloudVideoView.removeVideoView();
        TXCloudVideoView view = layoutManager.findCloudViewView(newUserId).getVideoView();
        if (view == null) {
            view = layoutManager.allocCloudVideoView(newUserId).getVideoView();
        }
        //当前手机
        if (Contants.currentUserID.equals(newUserId)) {
            TXCGLSurfaceView txcglSurfaceView = view.getGLSurfaceView();
            if (txcglSurfaceView != null) {
                ViewGroup parent = (ViewGroup) txcglSurfaceView.getParent();
                // An Android view can have only one parent, so the surface is detached before
                // addVideoView; a surface with no parent is not moved and the float view stays
                // empty.
                if (parent != null) {
                    parent.removeView(txcglSurfaceView);
                    mTXCloudVideoView.addVideoView(txcglSurfaceView);
                }
            }
        } else {
            TextureView textureView = view.getVideoView();
            //要把视频显示到这个textureView上
            if (textureView != null) {
                ViewGroup parent = (ViewGroup) textureView.getParent();
                // Same one-parent rule as the local branch: detach from the call layout, then
                // attach to the float view.
                if (parent != null) {
                    parent.removeView(textureView);
                    mTXCloudVideoView.addVideoView(textureView);
                }
            }
        }
    }

    private void initFloating() {
        // Needs initWindow to have run, since it looks up views inside mFloatingLayout.
        mTXCloudVideoView = (TXCloudVideoView) mFloatingLayout.findViewById(R.id.float_videoview);
        findVideoView(currentBigUserId);
        //控制视频悬浮窗是否显示
        Contants.isShowFloatWindow = true;
        mFloatingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FloatVideoWindowService.this, TRTCVideoCallActivity.class);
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
        mFloatingLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.alert_float_video_layout, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is the only path that builds the window and moves the surface; starting the
        // service without binding only inflates the layout.
        currentBigUserId = intent.getStringExtra("userId");
        initFloating();
        return new MyBinder();
    }

    /**
     * Local binder that hands callers in the same process the service instance itself.
     */
    public class MyBinder extends Binder {
        public FloatVideoWindowService getService() {
            return com.tencent.qcloud.tim.uikit.service.FloatVideoWindowService.this;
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
        // Destroys the library's floating window before dropping the view; the moved surface is
        // not handed back here, and the flag is reset only when a layout existed.
        FloatWindow.destroy();
        if (mFloatingLayout != null) {
            mFloatingLayout = null;
            Contants.isShowFloatWindow = false;
        }
    }
}
