/*
 * Shows a banner over other apps for a given service, slides it in, and hides it after three
 * seconds, on a swipe, or on a tap that also opens the matching screen. show stores the service
 * code, builds and attaches the window view, animates it in and posts a delayed message that
 * ToastHandler turns into slideOut. slideOut moves the banner up, and ToastAnimatorListener
 * removes it from the window manager when that animation ends.
 */
package com.landatro.doctormrb.toast;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landatro.doctormrb.rongcloud.main.CaseDiscussionActivity;
import com.landatro.doctormrb.services.consult.ConsultActivity;
import com.landatro.doctormrb.services.netrevisit.NetReVisitActivity;
import com.landatro.doctormrb.services.piececonsult.PieceConsultActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import io.rong.callkit.R;

public class HeaderToast implements View.OnTouchListener, View.OnClickListener {

    private WindowManager windowManager;
    private LinearLayout container;
    private View toastView;
    private Context context;
    private int iconRes;
    private String title;
    private String name;
    /**
     * Created with this object, so the Handler binds to the Looper of the thread that builds the
     * toast, and the delayed slide-out runs on that thread.
     */
    private Handler handler = new ToastHandler(this);
    /**
     * Raw screen coordinates of the last down event, compared on move and up to tell a tap from a
     * swipe.
     */
    private int downY;
    private int downX;
    private String serviceCode;

    public HeaderToast(Context context, String title, String name, int iconRes) {
        this.context = context;
        this.title = title;
        this.name = name;
        this.iconRes = iconRes;
    }

    /**
     * Ignored unless the banner is attached, so a later call such as the timed one after removal
     * does nothing; it moves the view 700 pixels up over 600 ms and removal waits for the
     * animation to end.
     */
    final void slideOut() {
        if (container != null && container.getParent() != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.container, "translationY", new float[]{0.0F,
                    -700.0F});
            animator.setDuration(600L);
            animator.start();
            animator.addListener(new ToastAnimatorListener(this));
        }
    }

    /**
     * The parent check keeps a second call from removing a view the window manager no longer
     * holds.
     */
    final void removeToast() {
        if (container != null && container.getParent() != null) {
            windowManager.removeView(container);
        }
    }

    /**
     * Needs buildView to have run first, since it animates the container that buildView creates.
     */
    private void slideIn() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.container, "translationY", new float[]{-700.0F,
                0.0F});
        animator.setDuration(600L);
        animator.start();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // ACTION_DOWN: remember where the finger started.
            case 0:
                downX = (int) motionEvent.getRawX();
                downY = (int) motionEvent.getRawY();
                break;
            // ACTION_UP: under 10 pixels of travel on both axes counts as a tap; for example down
            // at (100, 200) and up at (105, 207) gives 5 and 7, so the banner slides out and a
            // screen may open.
            case 1:
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                // a tap that barely moved opens the page of the service
                if (Math.abs(rawX - this.downX) < 10.0F && Math.abs(rawY - this.downY) < 10.0F) {
                    this.slideOut();

                    Intent intent = null;
                    // A null or empty code opens nothing; a listed code picks its screen, and all
                    // but 10126 also store a servemodule value; any other code falls back to
                    // HomeActivity.
                    if (!StringUtils.isEmpty(getServiceCode())) {
                        switch (getServiceCode()) {
                            case "10011":
                                intent = new Intent(context, ConsultActivity.class);
                                SpUtils.getDefault().putString2("servemodule", "servemodule_consult");
                                break;
                            case "10126":
                                intent = new Intent(context, PieceConsultActivity.class);
                                break;
                            case "10180":
                                intent = new Intent(context, ConsultActivity.class);
                                SpUtils.getDefault().putString2("servemodule", "servemodule_pharconsult");
                                break;
                            case "10049":
                                intent = new Intent(context, NetReVisitActivity.class);
                                SpUtils.getDefault().putString2("servemodule", "servemodule_netrevisit");
                                break;
                            case "10012":
                                intent = new Intent(context, CaseDiscussionActivity.class);
                                SpUtils.getDefault().putString2("servemodule", "servemodule_case_disscuss");
                                break;
                            default:
                                intent = new Intent(context, HomeActivity.class);
                                break;
                        }
                    }
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
                break;
            // ACTION_MOVE: more than 50 pixels sideways or 40 vertically dismisses the banner
            // without opening anything; for example x going from 100 to 160 gives 60 and slides it
            // out.
            case 2:
                int moveX = (int) motionEvent.getRawX();
                int moveY = (int) motionEvent.getRawY();
                if (Math.abs(moveX - this.downX) > 50 || Math.abs(moveY - this.downY) > 40) {
                    this.slideOut();
                }
        }

        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void show(String service) {
        setServiceCode(service);
        buildView();
        slideIn();
        // ToastHandler checks for what 20; after 3000 ms it calls slideOut.
        handler.sendEmptyMessageDelayed(20, 3000);
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void buildView() {
        // A new container is made on each call, so the fields then point at the latest banner
        // only.
        container = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);
        toastView = View.inflate(context, R.layout.header_toast, null);
        ImageView smallimg = toastView.findViewById(R.id.header_toast_smallimg);
        smallimg.setBackgroundResource(iconRes);
        TextView headerToastTitle = toastView.findViewById(R.id.header_toast_title);
        headerToastTitle.setText(title);
        TextView headerToastName = toastView.findViewById(R.id.header_toast_name);
        headerToastName.setText(name);
        toastView.setOnTouchListener(this);
        container.addView(toastView);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Not focusable and not touch-modal, so key input and touches outside the banner still
        // reach the windows below.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // API 26 and later accept only TYPE_APPLICATION_OVERLAY for windows over other apps, and
        // older releases use TYPE_SYSTEM_ALERT; both need permission to draw over other apps.
        if (Build.VERSION.SDK_INT > 25) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.x = 0;
        // Placed 100 pixels down from the top, with a translucent format so transparent parts of
        // the layout show through.
        layoutParams.y = 100;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.alpha = 1.0f;
        windowManager.addView(container, layoutParams);
    }

    @Override
    public void onClick(View view) {
    }
}
